/*
 * Shows one chat thread for a user and lets the screen compose new messages into it. onCreate
 * reads the UserModel from the intent and binds the views, and it only then attaches the
 * listeners. onResume reloads that user's messages from InstaDatabase into the shared messages
 * list, which feeds the MessageAdapter. sendMessage appends to that same list, persists the
 * message, and updates the user's last message and date. Helper listener classes call back into
 * the dialog, ad and send methods, and the isFromMe field selects which side a cropped photo is
 * sent as.
 */
package com.brarelia.wizard.app.messageDetail.list;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.AdLoadedListener;
import unnamed.AdRequest;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CropHelper;
import unnamed.ExtraLayoutClickListener;
import unnamed.Gravity;
import unnamed.HeartClickListener;
import unnamed.InterstitialAd;
import unnamed.MessageAdapter;
import unnamed.MessageModel;
import unnamed.MessageTextWatcher;
import unnamed.OnExtraSeenClick;
import unnamed.OnExtraTimeClick;
import unnamed.OnExtraTypingClick;
import unnamed.OnHeartClick;
import unnamed.OnPhotoClick;
import unnamed.PermissionCallback;
import unnamed.PermissionManager;
import unnamed.PlusClickListener;
import unnamed.Prefs;
import unnamed.SendClickListener;
import unnamed.Shape;
import unnamed.SizeMode;
import unnamed.TutorialView;
import unnamed.UserModel;

/**
 * The public fields act as shared state for the external listener classes, which receive this
 * activity in their constructors.
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout sendLayout;
    public EditText messageEditText;
    public RecyclerView recyclerView;
    public MessageAdapter messageAdapter;
    public boolean isFromMe;
    public List<MessageModel> messages;
    public UserModel userModel;

    public ImageView galleryIcon;
    public ImageView cameraIcon;
    public ImageView heartIcon;
    public ImageView plusIcon;
    public ImageView micIcon;
    public LinearLayout sendFromMeLayout;
    public LinearLayout sendToMeLayout;
    public ImageView postProfileImage;
    public LinearLayout videoLayout;
    public LinearLayout postProfileExtraLayout;
    public TextView postProfileText;
    public TextView postProfileNameText;

    /**
     * Counts messages sent since the last interstitial, and sendMessage resets it to 0; unlike the
     * ad counter, it lives only as long as this activity.
     */
    public int messageCount=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // The user is loaded before the views are bound and listeners are attached, so that a
        // missing extra finishes the screen early.
        loadUserModelSafely();
        initViews();
        // Must follow initViews, because every listener is attached to a field that initViews
        // assigns.
        setListeners();
    }

    public final void initViews() {
        messageEditText = findViewById(R.id.messageDetailEt);
        galleryIcon = findViewById(R.id.messageDetailGalIv);
        heartIcon = findViewById(R.id.messageDetailHeartIv);
        plusIcon = findViewById(R.id.messageDetailPlusIv);
        micIcon = findViewById(R.id.messageDetailMicIv);
        cameraIcon = findViewById(R.id.messageDetailCamIv);
        sendLayout = findViewById(R.id.messageDetailSendRl);
        sendFromMeLayout = findViewById(R.id.messageDetailSendFromMeLl);
        sendToMeLayout = findViewById(R.id.messageDetailSendToMeLl);
        postProfileImage = findViewById(R.id.postProfileIv);
        videoLayout = findViewById(R.id.messageDetailVideoLl);
        postProfileExtraLayout = findViewById(R.id.postProfileExtraLl);
        postProfileText = findViewById(R.id.postProfileTv);
        postProfileNameText = findViewById(R.id.postProfileNameTv);
    }


    public final void loadUserModel() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            userModel = ((UserModel) extra.getSerializable("userModel"));
        } else {
            // With no extras at all, the screen shows an error and finishes, leaving userModel
            // unset.
            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // image crop result
        if (requestCode == 203) {
            CropImageView.CropResult result = CropHelper.getCropResult(data);
            if (resultCode == RESULT_OK) {
                // A successful crop becomes a photo message: the URI string is the photo, the side
                // comes from the current isFromMe value, and there is no extra type or value.
                sendMessage(result.getUri().toString(), isFromMe, null, null);
            } else if (resultCode == 204) {
                result.getError();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The gallery icon, camera icon and video layout all lead here, so each opens the same
        // photo dialog whichever of them was tapped.
        showPhotoDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        Glide.with(this).load(userModel.getProfilePic()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.null_icon)).into(postProfileImage);
        postProfileText.setText(userModel.getUserName());
        postProfileNameText.setText(userModel.getName());
        // The list and adapter are rebuilt on every resume, so messages saved while the screen was
        // away show up on return; sendMessage later appends to this same list instance.
        messages = InstaDatabase.getInstance(this).getDao()
                .getMessagesByUser(userModel.getId());
        messageAdapter = new MessageAdapter(this, messages, userModel);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list starts from the bottom, so the newest messages are visible first.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.refresh();

        // Each resume by a non-premium user advances the shared ad counter.
        if (!Prefs.isPremium())
            showAdsAfterPosts();
    }

    public final void askPermissions() {
        // Asks for camera and both storage permissions together, and the outcome goes to
        // PermissionCallback.
        PermissionManager.with(this)
                .setListener(new PermissionCallback(this))
                .setTitle("Permission neccessary")
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
    }


    public final void setListeners() {

        findViewById(R.id.activityProfileBack).setOnClickListener(new BackClickListener(this));
        int introCounter = Prefs.getPreferences().getInt("introCounter", 0);
        // The extra-skills tutorial becomes available only once the stored introCounter reaches 5;
        // tutorial id "8" identifies it to TutorialView.
        if (introCounter >= 5) {
            new TutorialView.Builder(this)
                    .setSkipEnabled(false).setGravity(Gravity.CENTER).setSize(SizeMode.MINIMUM)
                    .setIntroText(getString(R.string.extra_skills_here_intro))
                    .setShape(Shape.RECTANGLE).setDismissOnTouch(true)
                    .setTarget(postProfileExtraLayout).setTargetClickable(true)
                    .setTutorialId("8")
                    .show();

        }
        postProfileExtraLayout.setOnClickListener(new ExtraLayoutClickListener(this));
        heartIcon.setOnClickListener(new HeartClickListener(this));
        messageEditText.addTextChangedListener(new MessageTextWatcher(this));
        plusIcon.setOnClickListener(new PlusClickListener(this));
        // The boolean sets the side of the typed message: false sends it as the other user's, and
        // true sends it as the user's own.
        sendToMeLayout.setOnClickListener(new SendClickListener(this, false));
        sendFromMeLayout.setOnClickListener(new SendClickListener(this, true));
        // These three views share this activity's onClick, which opens the photo dialog.
        galleryIcon.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
    }

    // shows an interstitial on every fourth call, counting in the preferences
    public final void showAdsAfterPosts() {
        // Worked trace: stored values 0, 1 and 2 are each raised by one; the fourth call reads 3,
        // writes 0 and shows an ad. UserCreateActivity uses the same "adsCounterPost" key, so
        // calls on both screens add to one count.
        int adsCounter = Prefs.getPreferences().getInt("adsCounterPost", 0);
        int ADS_THRESHOLD = 3;
        if (adsCounter >= ADS_THRESHOLD) {
            Prefs.getPreferences().edit().putInt("adsCounterPost", 0).apply();
            showInterstitialAd();
        } else {
            Prefs.getPreferences().edit().putInt("adsCounterPost", ++adsCounter).apply();
        }

    }

    public final void showExtraDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_extra);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        EditText timeEditText = dialog.findViewById(R.id.dialogTimeEt);
        // Each option row gets the dialog, so its listener can work with the open dialog; the time
        // row also gets the time field.
        dialog.findViewById(R.id.dialogTimeLl).setOnClickListener(new OnExtraTimeClick(this, timeEditText, dialog));
        dialog.findViewById(R.id.dialogTypingLl).setOnClickListener(new OnExtraTypingClick(this, dialog));
        dialog.findViewById(R.id.dialogSeenLl).setOnClickListener(new OnExtraSeenClick(this, dialog));

        Calendar cal = Calendar.getInstance();
        // The AM or PM marker comes from a Calendar read and is appended after the 12-hour time,
        // which holds no marker of its own.
        boolean isAM = (cal.get(Calendar.AM_PM) == Calendar.AM);
        // Example: at 14:05 the pattern gives "2:05", and the field then reads the Today string
        // followed by " 2:05 PM".
        String hourStr = new SimpleDateFormat("h:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());

        if(isAM) {
            timeEditText.setText(getResources().getString(R.string.Today)+ " "+hourStr+" AM");
        } else {
            timeEditText.setText(getResources().getString(R.string.Today)+ " "+hourStr+" PM");
        }

        dialog.show();
    }

    public final void showInterstitialAd() {
        // Checks premium again, because sendMessage and showAdsAfterPosts call this method as
        // well.
        if (!Prefs.isPremium()) {
            InterstitialAd mInterstitialAd = new InterstitialAd(MessageDetailActivity.this);
            mInterstitialAd.setAdUnitId("YOUR_MESSAGE_DETAIL_AD_UNIT_ID");
            Bundle extras = new Bundle();
            // Limits the ad request to content rated G through the AdMob network extras.
            extras.putString("max_ad_content_rating", "G");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("YOUR_TEST_DEVICE_ID");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            mInterstitialAd.loadAd(builder.build());
            // The ad object goes to AdLoadedListener, which is attached after loadAd has started.
            mInterstitialAd.setAdListener(new AdLoadedListener(this, mInterstitialAd));
        }
    }

    public final void showHeartDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_heart);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both choices use OnHeartClick: the to-me text passes false and the from-me text passes
        // true.
        dialog.findViewById(R.id.dialoToMeTv).setOnClickListener(new OnHeartClick(this, dialog, false));
        dialog.findViewById(R.id.dialogFromMeTv).setOnClickListener(new OnHeartClick(this, dialog, true));
        dialog.show();
    }

    public final void showPhotoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This mirrors the heart dialog, with OnPhotoClick taking false for to-me and true for
        // from-me.
        dialog.findViewById(R.id.dialoToMeTv).setOnClickListener(new OnPhotoClick(this, dialog, false));
        dialog.findViewById(R.id.dialogFromMeTv).setOnClickListener(new OnPhotoClick(this, dialog, true));
        dialog.show();
    }

    public final void loadUserModelSafely() {
        try {
            // Catches any exception thrown while reading the extra, such as a value that is not a
            // UserModel, and reports it just as a missing extra is reported.
            loadUserModel();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public final void sendMessage(String imageUrl, boolean isFromMe, Integer status, String value) {
        try {
            MessageModel message = new MessageModel();
            // A random UUID gives each message a fresh id before it is inserted.
            message.setId(UUID.randomUUID().toString());
            message.setIsMyMessage(isFromMe);
            message.setUserId(userModel.getId());
            message.setPhoto(imageUrl);
            // The current text is stored even for photo or extra messages, so any text already
            // typed goes along with them.
            message.setMessage(messageEditText.getText().toString());
            message.setDate(Calendar.getInstance().getTime());
            message.setExtraType(status);
            message.setExtraStr(value);
            // Appending to the list the adapter holds, then scrolling to its new last index,
            // brings the new message into view before refresh.
            messages.add(message);
            recyclerView.scrollToPosition(messages.size() - 1);
            InstaDatabase.getInstance(this).getDao().insertMessage(message);
            // The last message is read from the field before the field is cleared below; if the
            // order were swapped, the user would be saved with an empty last message.
            userModel.setLastMessage(messageEditText.getText().toString());
            userModel.setDate(Calendar.getInstance().getTime());
            InstaDatabase.getInstance(this).getDao().updateUser(userModel);
            messageEditText.setText("");
            messageAdapter.refresh();

            messageCount++;
            // The eighth message since the last reset shows an ad for non-premium users; count 8
            // is greater than 7, and it then returns to 0.
            if (messageCount > 7) {
                if (!Prefs.isPremium()) showInterstitialAd();
                messageCount = 0;
            }


        } catch (Exception e) {
            // Steps already done before an exception, such as adding to the list or inserting,
            // stay in place; only a short error toast is shown.
            Toast.makeText(this, getResources().getString(R.string.an_error), Toast.LENGTH_SHORT).show();
        }
    }
}
