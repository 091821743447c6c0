/*
 * Shows the one stored profile record, keyed "userProfile", either as the user's own page or as
 * another account's page, and fills a three-column grid with its images. onCreate binds the views,
 * sets up the grid and shows a tutorial aimed at the other-profile more button. Each onResume
 * re-reads the record through loadProfile, may load an interstitial ad, then calls loadPosts.
 * loadPosts reads the profile field that loadProfile sets, so that order in onResume matters. The
 * four follow layouts are alternatives, and updateFollowState shows one of them at a time.
 */
package com.brarelia.wizard.app.profile;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import unnamed.AdLoadedListener;
import unnamed.AdRequest;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.FollowClickListener;
import unnamed.Gravity;
import unnamed.GridClickListener;
import unnamed.GridSpacingItemDecoration;
import unnamed.InterstitialAd;
import unnamed.MainButtonListener;
import unnamed.MeMoreClickListener;
import unnamed.MessageListener;
import unnamed.NotificationListener;
import unnamed.PostAdapter;
import unnamed.Prefs;
import unnamed.Shape;
import unnamed.ShareButtonListener;
import unnamed.SizeMode;
import unnamed.TagClickListener;
import unnamed.TutorialView;
import unnamed.UserModel;

public class ProfileActivity extends BaseActivity {

    public RelativeLayout otherToolbar;
    public RelativeLayout meToolbar;
    public ImageView backButton;
    public ImageView meMoreButton;
    public ImageView otherMoreButton;
    public TextView meIdTv;
    public TextView otherIdTv;
    public ImageView avatarImage;
    public ImageView addImage;
    public TextView postCountTv;
    public TextView followingCountTv;
    public TextView followerCountTv;
    public TextView editLabelTv;
    public RelativeLayout followFullLayout;
    public RelativeLayout followLayout;
    public RelativeLayout followedLayout;
    public RelativeLayout followBackLayout;
    public TextView nameTv;
    public TextView descriptionTv;
    public TextView followedByTv;
    public ImageView verifiedIcon;
    public RecyclerView postList;
    public LinearLayout emailLayout;
    public LinearLayout sortLayout;
    public LinearLayout followParentLayout;
    public LinearLayout mainButtonLayout;
    public LinearLayout shareButtonLayout;
    public ImageView notificationButton;
    public ImageView gridButton;
    public ImageView tagButton;
    /**
     * Holds the record last read by loadProfile; it is null when no row exists, and then loadPosts
     * does nothing.
     */
    public UserModel profile;

    /**
     * Makes exactly one of the four follow layouts visible: 0 shows followLayout, 1
     * followedLayout, 2 followBackLayout and 3 followFullLayout. Any other value matches no case
     * and leaves all four as they were.
     */
    public final void updateFollowState(int followState) {
        switch (followState) {
            case 0:
                followBackLayout.setVisibility(View.GONE);
                followLayout.setVisibility(View.VISIBLE);
                followedLayout.setVisibility(View.GONE);
                followFullLayout.setVisibility(View.GONE);
                break;
            case 1:
                followBackLayout.setVisibility(View.GONE);
                followLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.VISIBLE);
                followFullLayout.setVisibility(View.GONE);
                break;
            case 2:
                followBackLayout.setVisibility(View.VISIBLE);
                followLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.GONE);
                followFullLayout.setVisibility(View.GONE);
                break;
            case 3:
                followBackLayout.setVisibility(View.GONE);
                followLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.GONE);
                followFullLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Must run after setContentView, since each lookup searches the activity_profile layout; every
     * later method relies on these fields being set.
     */
    public final void bindViews(){
        otherToolbar = findViewById(R.id.activityProfileOtherTb);
        meToolbar = findViewById(R.id.activityProfileMeTb);
        backButton = findViewById(R.id.activityProfileBack);
        meMoreButton = findViewById(R.id.activityProfileMeMoreIv);
        otherMoreButton = findViewById(R.id.activityProfileOtherMoreIv);
        otherIdTv = findViewById(R.id.activityProfileOtherIdTv);
        meIdTv = findViewById(R.id.activityProfileMeIdTv);
        avatarImage = findViewById(R.id.activityProfileIv);
        addImage = findViewById(R.id.activityProfileAddIv);
        postCountTv = findViewById(R.id.activityProfilePostTv);
        followerCountTv = findViewById(R.id.activityProfileFollowerTv);
        followingCountTv = findViewById(R.id.activityProfileFollowingTv);
        editLabelTv = findViewById(R.id.activityProfileEditTv);
        followFullLayout = findViewById(R.id.activityProfileFollowFullRl);
        followBackLayout = findViewById(R.id.activityProfileFollowBackRl);
        followLayout = findViewById(R.id.activityProfileFollowRl);
        followedLayout = findViewById(R.id.activityProfileFollowedRl);
        nameTv = findViewById(R.id.activityProfileNameTv);
        descriptionTv = findViewById(R.id.activityProfileDescTv);
        followedByTv = findViewById(R.id.activityProfileFollowedByTv);
        verifiedIcon = findViewById(R.id.activityProfieVerifiedIv);
        postList = findViewById(R.id.activityProfileListRv);
        emailLayout = findViewById(R.id.activityProfilEmailLl);
        sortLayout = findViewById(R.id.activityProfileStortLl);
        followParentLayout = findViewById(R.id.followParent);
        mainButtonLayout = findViewById(R.id.mainButtonLl);
        shareButtonLayout = findViewById(R.id.shareButtonLl);
        notificationButton = findViewById(R.id.notificationButton);
        gridButton = findViewById(R.id.activityProfileGrid);
        tagButton = findViewById(R.id.activityProfileTag);
    }


    /**
     * Runs on every resume, so the screen shows the database row as it is at that moment. For the
     * own profile all follow layouts are hidden and the edit and sort controls are shown; for
     * another account the follow layout is picked from the stored follow status.
     */
    public final void loadProfile(){
        profile = InstaDatabase.getInstance(this).getDao().getUserById("userProfile");
        if(profile != null){
            if(profile.getIsMyProfile()){
                addImage.setVisibility(View.VISIBLE);
                otherToolbar.setVisibility(View.GONE);
                meToolbar.setVisibility(View.VISIBLE);
                editLabelTv.setVisibility(View.VISIBLE);
                sortLayout.setVisibility(View.VISIBLE);
                followBackLayout.setVisibility(View.GONE);
                followLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.GONE);
                followFullLayout.setVisibility(View.GONE);
            }else{
                addImage.setVisibility(View.GONE);
                otherToolbar.setVisibility(View.VISIBLE);
                meToolbar.setVisibility(View.GONE);
                sortLayout.setVisibility(View.GONE);
                editLabelTv.setVisibility(View.GONE);
                updateFollowState(profile.getFollowStatus());
            }
            otherIdTv.setText(profile.getUserName());
            meIdTv.setText(profile.getUserName());
            // Glide shows null_icon until the picture has loaded, then draws it cropped to a
            // circle.
            Glide.with(this).load(profile.getProfilePic()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(avatarImage);
            // Counts are shortened with a thousands or millions suffix
            try{
                // Example: 9999 is shown whole, 12345 becomes 12 followed by the bin string, and
                // 2500000 becomes 2 with the mln string; integer division drops the remainder.
                // toString is called on the count, so it is an object. A null count therefore
                // fails on unboxing in this comparison, the catch shows a toast, and the text view
                // keeps its old text.
                if(profile.getPostCount() < 10000){
                    postCountTv.setText(profile.getPostCount().toString());
                }else if(profile.getPostCount() < 1000000){
                    long count = profile.getPostCount() / 1000;
                    postCountTv.setText(count + getResources().getString(R.string.bin));
                }else{
                    long count = profile.getPostCount() / 1000000;
                    postCountTv.setText(count + getResources().getString(R.string.mln));
                }
            }catch (Exception e){
                Toast.makeText(this,getResources().getString(R.string.count_error),Toast.LENGTH_SHORT).show();
            }
            try{
                // Uses the same shortening as the post count; each count has its own try, so one
                // failing count does not stop the others from being set.
                if(profile.getFollowingCount() < 10000){
                    followingCountTv.setText(profile.getFollowingCount().toString());
                }else if(profile.getFollowingCount() < 1000000){
                    long count = profile.getFollowingCount() / 1000;
                    followingCountTv.setText(count + getResources().getString(R.string.bin));
                }else{
                    long count = profile.getFollowingCount() / 1000000;
                    followingCountTv.setText(count + getResources().getString(R.string.mln));
                }
            }catch (Exception e){
                Toast.makeText(this,getResources().getString(R.string.count_error),Toast.LENGTH_SHORT).show();
            }
            try{
                // Same rule as above: below 10000 in full, below 1000000 in thousands, otherwise
                // in millions.
                if(profile.getFollowerCount() < 10000){
                    followerCountTv.setText(profile.getFollowerCount().toString());
                }else if(profile.getFollowerCount() < 1000000){
                    long count = profile.getFollowerCount() / 1000;
                    followerCountTv.setText(count + getResources().getString(R.string.bin));
                }else{
                    long count = profile.getFollowerCount() / 1000000;
                    followerCountTv.setText(count + getResources().getString(R.string.mln));
                }
            }catch (Exception e){
                Toast.makeText(this,getResources().getString(R.string.count_error),Toast.LENGTH_SHORT).show();
            }
            nameTv.setText(profile.getName());
            descriptionTv.setText(profile.getDesc());
            // followed_by is a format string; the followedBy value is put in place of its
            // placeholder and the result is parsed as HTML, so markup in either becomes styled
            // text.
            Spanned htmlAsSpanned = Html.fromHtml(String.format(getResources().getString(R.string.followed_by), profile.getFollowedBy()));
            followedByTv.setText(htmlAsSpanned);
            if(profile.getIsVerified()){
                verifiedIcon.setVisibility(View.VISIBLE);
            }else{
                verifiedIcon.setVisibility(View.GONE);
            }
        }else{
            // With no stored row the page is laid out as the user's own profile, and the text
            // views keep whatever the layout gives them.
            addImage.setVisibility(View.VISIBLE);
            otherToolbar.setVisibility(View.GONE);
            meToolbar.setVisibility(View.VISIBLE);
            editLabelTv.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.VISIBLE);
            followBackLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.GONE);
            followedLayout.setVisibility(View.GONE);
        }
        // Listeners are attached again on every resume; setOnClickListener replaces the earlier
        // one, so each view keeps a single listener.
        backButton.setOnClickListener(new BackClickListener(this));
        meMoreButton.setOnClickListener(new MeMoreClickListener(this));
        otherMoreButton.setOnClickListener(new MeMoreClickListener(this));
        avatarImage.setOnClickListener(new MeMoreClickListener(this));
        // Each follow layout passes the state number after the one that shows it: followLayout
        // shows at 0 and passes 1, followedLayout 1 and 2, followBackLayout 2 and 3,
        // followFullLayout 3 and 0.
        followBackLayout.setOnClickListener(new FollowClickListener(this, 3));
        followedLayout.setOnClickListener(new FollowClickListener(this, 2));
        followFullLayout.setOnClickListener(new FollowClickListener(this, 0));
        followLayout.setOnClickListener(new FollowClickListener(this, 1));
        mainButtonLayout.setOnClickListener(new MainButtonListener(this));
        followParentLayout.setOnClickListener(new MessageListener(this));
        shareButtonLayout.setOnClickListener(new ShareButtonListener(this));
        notificationButton.setOnClickListener(new NotificationListener(this));
        gridButton.setOnClickListener(new GridClickListener(this));
        tagButton.setOnClickListener(new TagClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bindViews, and bindViews must come before the grid
        // setup, which uses postList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        bindViews();

        postList.setHasFixedSize(true);
        postList.setLayoutManager(new GridLayoutManager(this, 3));

        // Must match the three columns of the layout manager above, so the decoration spaces the
        // same columns the grid draws.
        int spanCount = 3;
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        postList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true, 0));

        // The tutorial circles otherMoreButton and shows the edit_profile text; skipping is turned
        // off and the target stays clickable.
        TutorialView.Builder builder = new TutorialView.Builder(ProfileActivity.this);
        builder.setSkipEnabled(false);
        builder.setGravity(Gravity.CENTER);
        builder.setSize(SizeMode.MINIMUM);
        builder.setIntroText(getString(R.string.edit_profile));
        builder.setShape(Shape.CIRCLE);
        builder.setShadow(true);
        builder.setTarget(otherMoreButton);
        builder.setTutorialId("10");
        builder.setTargetClickable(true);
        builder.show();

    }

    @Override
    public void onResume() {
        // loadProfile runs first because loadPosts reads the profile it sets. Premium users never
        // reach maybeShowAd, so their ad counter does not advance.
        super.onResume();
        loadProfile();
        if(!Prefs.isPremium()){
            maybeShowAd();
        }
        loadPosts();
    }

    /**
     * Sets a new adapter only when a profile exists and has at least one image. It passes false as
     * the last argument, where the create screen passes true.
     */
    public final void loadPosts() {
        if(profile != null){
            if(profile.getImageList() != null && profile.getImageList().size() > 0){
                PostAdapter adapter = new PostAdapter(this, profile.getImageList(), false);
                postList.setAdapter(adapter);
            }
        }
    }

    // Loads an interstitial on every fourth call, keeping the count in preferences
    public final void maybeShowAd() {
        // The adsCounterPost key is also used by ProfileCreateActivity, so visits to either screen
        // advance the same count. Trace: three calls take it 0 to 1 to 2 to 3, and the fourth call
        // sees 3, resets it to 0 and loads an ad.
        int counter = Prefs.getPreferences().getInt("adsCounterPost", 0);
        if (counter >= 3) {
            Prefs.getPreferences().edit().putInt("adsCounterPost", 0).apply();
            InterstitialAd ad = new InterstitialAd(this);
            ad.setAdUnitId("YOUR_PROFILE_AD_UNIT_ID");
            Bundle extras = new Bundle();
            AdRequest.Builder builder = new AdRequest.Builder();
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
}
