/*
 * Lets the user edit the single stored profile row keyed "userProfile": onCreate fills the form
 * from it, a cropped avatar arrives as result 203, and picked photos arrive as result 233. The
 * photo grid wraps the model's own image list, so picks and removals change that list directly. If
 * photos are picked while no row exists, a new UserModel is made and isNewProfile is set. On each
 * resume, non-premium users get a banner and an interstitial on a counter shared with the profile
 * screen.
 */
package com.brarelia.wizard.app.profile.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadedListener;
import unnamed.AdRequest;
import unnamed.AddIconClickListener;
import unnamed.AvatarPickClickListener;
import unnamed.BaseActivity;
import unnamed.CropHelper;
import unnamed.GridSpacingItemDecoration;
import unnamed.InterstitialAd;
import unnamed.PostAdapter;
import unnamed.Prefs;
import unnamed.SaveClickListener;
import unnamed.UserModel;

public class ProfileCreateActivity extends BaseActivity {

    public RecyclerView photoList;
    /**
     * Starts as the stored picture's URI and changes only when a crop succeeds; it stays null when
     * there is no stored row and no crop yet.
     */
    public Uri avatarUri;
    public ImageView addIcon;
    public ImageView avatarImage;
    public EditText userNameEt;
    public EditText nameSurnameEt;
    public EditText descEt;
    public EditText postCountEt;
    public EditText followerCountEt;
    public EditText followingCountEt;
    public Switch myProfileSwitch;
    public Switch verifiedSwitch;
    public Button saveButton;
    public EditText followedByEt;
    public UserModel profile;
    /**
     * Set to true only in onActivityResult, when photos arrive while profile is still null.
     */
    public boolean isNewProfile = false;

    public final void bindViews(){
        addIcon = findViewById(R.id.activityProfileAddIv);
        avatarImage = findViewById(R.id.activityProfileCreateIv);
        userNameEt = findViewById(R.id.activityProfileUserNameEt);
        nameSurnameEt = findViewById(R.id.activityProfileNameSurnameEt);
        descEt = findViewById(R.id.activityProfileDescEt);
        postCountEt = findViewById(R.id.activityProfilePostCountEt);
        followerCountEt = findViewById(R.id.activityProfileFollowerCountEt);
        followingCountEt = findViewById(R.id.activityProfileFollowingCountEt);
        followedByEt = findViewById(R.id.activityProfileFollowedByEt);
        myProfileSwitch = findViewById(R.id.activityProfileMyProfileSw);
        verifiedSwitch = findViewById(R.id.activityProfileVerifiedSw);
        saveButton = findViewById(R.id.activityProfileSaveBtn);
        photoList = findViewById(R.id.activityProfileListRv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_create);

        bindViews();

        // Null when no row exists; the form then keeps its layout defaults, and profile stays null
        // until photos are picked.
        profile = InstaDatabase.getInstance(this).getDao().getUserById("userProfile");

        if(profile != null){
            Glide.with(this).load(profile.getProfilePic()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(avatarImage);
            userNameEt.setText(profile.getUserName());
            nameSurnameEt.setText(profile.getName());
            descEt.setText(profile.getDesc());
            postCountEt.setText(profile.getPostCount().toString());
            followerCountEt.setText(profile.getFollowerCount().toString());
            followingCountEt.setText(profile.getFollowingCount().toString());
            followedByEt.setText(profile.getFollowedBy());
            myProfileSwitch.setChecked(profile.getIsMyProfile());
            verifiedSwitch.setChecked(profile.getIsVerified());
            // The grid shows the reverse of the stored order.
            if(profile.getImageList() != null && profile.getImageList().size() > 0){
                refreshPhotoList();
            }
            avatarUri = Uri.parse(profile.getProfilePic());
        }

        // Turns off nested scrolling, so the grid does not scroll on its own inside its enclosing
        // view.
        photoList.setNestedScrollingEnabled(false);

        saveButton.setOnClickListener(new SaveClickListener(this));
        avatarImage.setOnClickListener(new AvatarPickClickListener(this));
        addIcon.setOnClickListener(new AddIconClickListener(this));

        photoList.setHasFixedSize(true);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));

        int spanCount = 3;
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        photoList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true, 0));
    }

    /**
     * The grid shows the model's list in reverse through a live view, so the list itself keeps the
     * stored order and a photo clicked away is removed from it.
     */
    public final void refreshPhotoList(){
        final List<String> images = profile.getImageList();
        PostAdapter adapter = new PostAdapter(this, new AbstractList<String>() {
            // Example: with images [a, b, c], get(0) reads index 2 and gives c, and remove(0)
            // deletes c from the model's list.
            @Override public String get(int i) { return images.get(images.size() - 1 - i); }
            @Override public int size() { return images.size(); }
            @Override public String remove(int i) { return images.remove(images.size() - 1 - i); }
        }, true);
        photoList.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: result of the image cropper
        if (requestCode == 203) {
            CropImageView.CropResult result = CropHelper.getCropResult(data);
            if (resultCode == RESULT_OK) {
                // Only a successful crop replaces avatarUri and redraws the avatar; other result
                // codes leave both unchanged.
                avatarUri = result.getUri();
                Glide.with(this).load(avatarUri).apply(RequestOptions.circleCropTransform()).into(avatarImage);
            } else if (resultCode == 204) {
                result.getError();
            }
        }
        // 233: photos picked for the post grid
        if(resultCode == RESULT_OK
                && requestCode == 233
                && data != null){
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // When no row exists, a new model is created that holds only the picked photos.
            if(profile == null){
                profile = new UserModel();
                profile.setImageList(photos);
                isNewProfile = true;
            }else{
                if(profile.getImageList() != null){
                    // New photos are appended after the existing ones, so the grid shows them first.
                    profile.getImageList().addAll(photos);
                }else{
                    profile.setImageList(photos);
                }
            }
            // Example: stored [a, b] plus picked [c] gives [a, b, c], which the grid draws as c,
            // b, a. A fresh adapter is set each time.
            refreshPhotoList();
        }
    }

    // Loads an interstitial on every fourth call, keeping the count in preferences
    public final void maybeShowInterstitialAd() {
        // Shares the adsCounterPost key with ProfileActivity, so calls from both screens count
        // toward the same fourth call.
        int counter = Prefs.getPreferences().getInt("adsCounterPost", 0);
        if (counter >= 3) {
            Prefs.getPreferences().edit().putInt("adsCounterPost", 0).apply();
            InterstitialAd ad = new InterstitialAd(this);
            ad.setAdUnitId("YOUR_PROFILE_CREATE_AD_UNIT_ID");
            Bundle extras = new Bundle();
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("YOUR_TEST_DEVICE_ID");
            builder.addTestDevice("YOUR_TEST_DEVICE_ID");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest adRequest = builder.build();
            ad.loadAd(adRequest);
            ad.setAdListener(new AdLoadedListener(this, ad));
        } else {
            counter++;
            Prefs.getPreferences().edit().putInt("adsCounterPost", counter).apply();
        }
    }

    /**
     * Makes the banner visible and requests it with the max_ad_content_rating extra set to G,
     * which AdMob reads as the highest content rating allowed.
     */
    public final void loadBannerAd() {
        AdView adView = findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a non-premium user gets a new banner request each time and
        // advances the shared ad counter.
        super.onResume();
        if(!Prefs.isPremium()){
            maybeShowInterstitialAd();
            loadBannerAd();
        }
    }
}
