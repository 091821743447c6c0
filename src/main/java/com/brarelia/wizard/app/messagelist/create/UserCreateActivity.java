/*
 * Creates a chat user, or edits one passed in the intent, through a form with a name, a display
 * name, an avatar and verified and unread switches. onCreate binds the form views and attaches
 * their listeners, sets a default avatar, then pre-fills the form from any "userModel" extra. The
 * search views toggle between form mode and search mode through showUserForm and showSearch, and
 * picking a result in onUserSelected copies that user into the form. The avatar URI in imageUri
 * comes from the passed user, a crop result or a search selection, whichever happened last.
 * Non-premium users get interstitial and banner ads on each resume.
 */
package com.brarelia.wizard.app.messagelist.create;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.model.search.User;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Timer;

import unnamed.AdLoadedListener;
import unnamed.AdRequest;
import unnamed.AvatarPickClickListener;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.CropHelper;
import unnamed.InfoOkClickListener;
import unnamed.InterstitialAd;
import unnamed.ListUpdateRunnable;
import unnamed.Prefs;
import unnamed.SearchIconClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SubmitClickListener;
import unnamed.UserModel;
import unnamed.UserSearchAdapter;
import unnamed.UserSelectListener;

public class UserCreateActivity extends BaseActivity implements UserSelectListener {

    public LinearLayout profileLayout;
    public ImageView profileImage;
    public EditText nameSurnameEditText;
    public EditText nameEditText;
    public Switch verifiedSwitch;
    public Switch readSwitch;
    public Button submitButton;
    public TextView titleText;
    public EditText searchEditText;
    public UserSearchAdapter searchAdapter;
    public ImageView closeIcon;
    public ImageView backIcon;
    public ImageView searchIcon;
    public RecyclerView listRecycler;
    public LinearLayoutManager layoutManager;
    public View progressBar;
    public String searchUrl = "https://www.instagram.com/web/search/topsearch/?context=blended&query=";
    /**
     * Holds the avatar for the form; fillUserFields, a successful crop and onUserSelected each
     * overwrite it.
     */
    public Uri imageUri;
    /**
     * Created with the activity and cancelled in onDestroy; a Timer cannot be reused after cancel.
     */
    public Timer searchTimer = new Timer();
    public final long debounceDelay = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_create);
        // Views must be bound first, since the listener setup and the field filling use them.
        bindViews();
        setupClickListeners();
        // The default avatar is set before fillUserFields, so a passed user's picture replaces it.
        setDefaultProfile();
        fillUserFields();
        // Runs last, and its showUserForm call depends on titleText, which bindViews has already
        // assigned.
        initSearchList();

        // The info dialog keeps appearing until the "userCreate" preference is true. Its OK
        // button (InfoOkClickListener) sets it.
        if (!Prefs.getPreferences().getBoolean("userCreate", false))
            showInfoDialog();


    }

    public final void bindViews() {
        profileLayout = findViewById(R.id.userCreateProfileLl);
        profileImage = findViewById(R.id.userCreateProfileIv);
        nameSurnameEditText = findViewById(R.id.userCreateNameSurnameEt);
        nameEditText = findViewById(R.id.userCreateNameEt);
        verifiedSwitch = findViewById(R.id.userCreateVerifiedSw);
        readSwitch = findViewById(R.id.userCreateReadSw);
        submitButton = findViewById(R.id.userCreateBtn);
        titleText = findViewById(R.id.postCreateTitle);
    }

    public final void fillUserFields() {
        // The presence of the extra switches the screen into update mode, and the title and button
        // then read the update string.
        if (getIntent().getSerializableExtra("userModel") != null) {
            titleText.setText(getResources().getString(R.string.update));
            submitButton.setText(getResources().getString(R.string.update));
            UserModel m = ((UserModel) getIntent().getSerializableExtra("userModel"));
            Glide.with(this).load(m.getProfilePic()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(profileImage);
            // The stored picture string becomes the avatar URI, so an unchanged avatar is kept on
            // update.
            imageUri = Uri.parse(m.getProfilePic());
            // isVerified and isUnReaded may be null; null leaves the switch off.
            verifiedSwitch.setChecked(m.getIsVerified() != null ? m.getIsVerified() : false);
            readSwitch.setChecked(m.getIsUnReaded() != null ? m.getIsUnReaded() : false);
            nameEditText.setText(m.getUserName());
            nameSurnameEditText.setText(m.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium users see no ads; other users advance the shared counter and get the banner on
        // each resume.
        if (!Prefs.isPremium()) {
            showInterstitialAd();
            showBannerAd();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the search timer's thread, so it doesn't outlive the screen.
        searchTimer.cancel();
        super.onDestroy();
    }

    public final void setDefaultProfile() {
        Glide.with(this).load(R.drawable.null_icon).apply(RequestOptions.circleCropTransform()).into(profileImage);
    }

    public final void showBannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        // The banner view becomes visible only on this path, so it appears only for non-premium
        // users.
        mAdView.setVisibility(View.VISIBLE);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
    }

    public final void setupClickListeners() {
        findViewById(R.id.userCreatBackIv).setOnClickListener(new BackClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
        profileLayout.setOnClickListener(new AvatarPickClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // image crop result
        if (requestCode == 203) {
            CropImageView.CropResult result = CropHelper.getCropResult(data);
            if (resultCode == RESULT_OK) {
                // Only a successful crop replaces the avatar; any other result leaves imageUri and
                // the preview as they were.
                imageUri = result.getUri();
                Glide.with(this).load(imageUri).apply(RequestOptions.circleCropTransform()).into(profileImage);
            } else if (resultCode == 204) {
                result.getError();
            }
        }
    }

    public final void initSearchList() {
        progressBar = findViewById(R.id.listPb);
        searchEditText = findViewById(R.id.userCreateSearchEt);
        searchIcon = findViewById(R.id.userCreatSearchIv);
        closeIcon = findViewById(R.id.userCreateCloseIv);
        backIcon = findViewById(R.id.userCreatBackIv);
        listRecycler = findViewById(R.id.listRv);
        // The screen starts in form mode with the search views hidden.
        showUserForm();
        layoutManager = new LinearLayoutManager(this);
        listRecycler.setLayoutManager(layoutManager);
        // The adapter starts with no data, and this activity serves as both context and selection
        // listener.
        searchAdapter = new UserSearchAdapter(null, this, this);
        listRecycler.setAdapter(searchAdapter);

        searchIcon.setOnClickListener(new SearchIconClickListener(this));
        closeIcon.setOnClickListener(new CloseClickListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

    }

    // shows an interstitial on every fourth call, counting in the preferences
    public final void showInterstitialAd() {
        // Shares the "adsCounterPost" key with MessageDetailActivity, so visits to either screen
        // advance one count; unlike there, there is no premium check inside, and onResume checks
        // premium first.
        int adsCounter = Prefs.getPreferences().getInt("adsCounterPost", 0);
        int ADS_THRESHOLD = 3;
        if (adsCounter >= ADS_THRESHOLD) {
            Prefs.getPreferences().edit().putInt("adsCounterPost", 0).apply();
            InterstitialAd mInterstitialAd = new InterstitialAd(UserCreateActivity.this);
            mInterstitialAd.setAdUnitId("YOUR_USER_CREATE_AD_UNIT_ID");
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("YOUR_TEST_DEVICE_ID");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            mInterstitialAd.loadAd(builder.build());
            mInterstitialAd.setAdListener(new AdLoadedListener(this, mInterstitialAd));
        } else {
            Prefs.getPreferences().edit().putInt("adsCounterPost", ++adsCounter).apply();
        }
    }

    public final void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        // Back and outside taps cannot close it, so the user must press OK.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the OK button is wired, and the dialog's text view is hidden.
        dialog.findViewById(R.id.dialogInfoTv).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialogInfoOk).setOnClickListener(new InfoOkClickListener(this, dialog));
        dialog.show();
    }

    public final void showSearch() {
        // This is the opposite of showUserForm: the title, back icon and search icon hide, and the
        // close icon, query field and result list appear.
        titleText.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        listRecycler.setVisibility(View.VISIBLE);
        // The field must be focusable in touch mode and focused before showKeyboard runs, because
        // the keyboard is shown for the focused view.
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        showKeyboard(this);
    }

    public final void showUserForm() {
        titleText.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Shown for the focused view, whether or not the keyboard was already open.
        imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final void runListUpdate(int visibleItemCount) {
        // Can be called from any thread, because the list update is posted to run on the UI
        // thread.
        runOnUiThread(new ListUpdateRunnable(this, visibleItemCount));
    }

    @Override
    public void onUserSelected(User model) {
        // Returns to form mode and hides the keyboard, then clears the results and the query, so
        // that reopening search starts empty.
        showUserForm();
        hideKeyboard(this);
        searchAdapter.clear();
        searchEditText.setText("");
        Glide.with(this).load(model.getProfilePicUrl()).apply(RequestOptions.circleCropTransform()).into(profileImage);
        imageUri = Uri.parse(model.getProfilePicUrl());
        // Only the verified switch is taken from the selection; the unread switch keeps its
        // current state.
        verifiedSwitch.setChecked(model.isVerified());
        nameEditText.setText(model.getUsername());
        nameSurnameEditText.setText(model.getFullName());
    }
}
