/*
 * Screen that shows every stored post, in the reverse of the order the database query returns
 * them, and hosts the header navigation buttons, a tutorial and interstitial ads. onCreate applies
 * the saved language before inflating, sets isExpired, binds the header views and their click
 * listeners, and then starts the tutorial. That order matters because the tutorial targets
 * shareButtonLayout, which is null until bindViews runs. onResume rebuilds the list and, for users
 * who are not premium, advances an ad counter kept in Prefs that triggers an interstitial load on
 * every fourth call.
 */
package com.brarelia.wizard.app.post.list;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AdLoadedListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.Gravity;
import unnamed.InstagramListener;
import unnamed.InterstitialAd;
import unnamed.MainButtonListener;
import unnamed.MessageListener;
import unnamed.NotificationListener;
import unnamed.PostModel;
import unnamed.PostViewHolder;
import unnamed.Prefs;
import unnamed.ReenableClickRunnable;
import unnamed.SearchListener;
import unnamed.Shape;
import unnamed.ShareButtonListener;
import unnamed.ShareSettingsListener;
import unnamed.SizeMode;
import unnamed.TutorialCompleteListener;
import unnamed.TutorialListener;
import unnamed.TutorialView;

public class PostListActivity extends BaseActivity
{
    /**
     * Assigned in bindViews and null until it runs; shareButtonLayout is also the tutorial's
     * target.
     */
    public View shareButtonLayout;
    public View shareSettingsLayout;
    public View instagramLayout;
    public View notificationButton;
    public View messageLayout;
    public View mainButtonLayout;
    public View searchLayout;
    public DrawerLayout drawerLayout;

    /**
     * Created together with the activity; showTutorial uses a fresh instance from
     * createTutorialListener instead of this one.
     */
    public TutorialListener tutorialListener = new TutorialCompleteListener(this);
    /**
     * Written only by checkExpiry, which runs once per onCreate.
     */
    public boolean isExpired;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The saved language is applied before inflation, so the views get its text.
        restoreLanguage();
        setContentView(R.layout.activity_post);

        checkExpiry();
        bindViews();
        showTutorial();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on each resume reflects any database change made while the activity was
        // paused, at the cost of a new adapter every time.
        loadPosts();

        if (!Prefs.isPremium())
            showAds();
    }

    /**
     * Compares the fixed cutoff with the device's wall-clock time, so the result follows the
     * device clock, and it is not rechecked on resume.
     */
    public final void checkExpiry()
    {
        // Fixed point in time, in epoch milliseconds
        if (1579427203000L < System.currentTimeMillis())
            isExpired = true;
        else
            isExpired = false;
    }

    public final void bindViews()
    {
        shareButtonLayout = findViewById(R.id.shareButtonLl);
        shareSettingsLayout = findViewById(R.id.shareSettingsLl);
        instagramLayout = findViewById(R.id.instRl);
        notificationButton = findViewById(R.id.notificationButton);
        messageLayout = findViewById(R.id.messageLayout);
        mainButtonLayout = findViewById(R.id.mainButtonLl);
        searchLayout = findViewById(R.id.searchLl);
        drawerLayout = findViewById(R.id.activityMainNavDrawer);

        shareButtonLayout.setOnClickListener(new ShareButtonListener(this));
        shareSettingsLayout.setOnClickListener(new ShareSettingsListener(this));
        notificationButton.setOnClickListener(new NotificationListener(this));
        mainButtonLayout.setOnClickListener(new MainButtonListener(this));
        searchLayout.setOnClickListener(new SearchListener(this));
        instagramLayout.setOnClickListener(new InstagramListener(this));
        messageLayout.setOnClickListener(new MessageListener(this));
    }

    public final void restoreLanguage()
    {
        // A null value means no language was ever saved, so the current configuration is left
        // unchanged.
        String lang = Prefs.getPreferences().getString("lang", null);
        if (lang != null)
            setLanguage(lang);
    }

    public final void loadPosts()
    {
        List<PostModel> posts = InstaDatabase.getInstance(this).getDao().getAllPosts();
        // This reverses the order getAllPosts returns, in place. The list must be mutable, or
        // Collections.reverse throws UnsupportedOperationException.
        Collections.reverse(posts);

        RecyclerView.Adapter<PostViewHolder> postAdapter = new PostAdapter(this, posts);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(postAdapter);
        postAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the code first, so restoreLanguage reapplies it on the next onCreate, then updates the
     * resource configuration in place. API 17 and later use setLocale, while older releases assign
     * the locale field. The code is lowercased, so "EN" gives Locale("en").
     */
    public final void setLanguage(String lang)
    {
        Prefs.getPreferences().edit().putString("lang", lang).apply();
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            conf.setLocale(new Locale(lang.toLowerCase()));
        else
            conf.locale = new Locale(lang.toLowerCase());

        res.updateConfiguration(conf, dm);

        // A separate Configuration that carries only the locale is handed to
        // onConfigurationChanged, so the activity's handler runs without the activity being
        // recreated.
        Configuration refresh = new Configuration();
        refresh.locale = new Locale(lang.toLowerCase());
        onConfigurationChanged(refresh);
    }

    /**
     * Trace: stored values 0, 1 and 2 are each incremented and saved; when the stored value is 3
     * it is reset to 0 and an ad request is built, so one load happens per four calls. The reset
     * is written before loadAd, so it happens even if the load fails.
     */
    public final void showAds()
    {
        int currentEventCount = Prefs.getPreferences().getInt("adsCounterPost", 0);
        if (currentEventCount >= 3)
        {
            Prefs.getPreferences().edit().putInt("adsCounterPost", 0).apply();

            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            Bundle extras = new Bundle();
            // This extras bundle is attached to the request for AdMobAdapter and asks for ads
            // rated no higher than G.
            extras.putString("max_ad_content_rating", "G");
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);

            // The listener is attached after loadAd has been called, and it receives this activity
            // and the interstitial instance.
            interstitialAd.setAdListener(new AdLoadedListener(this, interstitialAd));
        }
        else
        {
            currentEventCount++;
            Prefs.getPreferences().edit().putInt("adsCounterPost", currentEventCount).apply();
        }
    }

    public final TutorialListener createTutorialListener()
    {
        return new TutorialCompleteListener(this);
    }

    /**
     * Relies on shareButtonLayout from bindViews as its circular target and registers the tutorial
     * under id "12"; skipping is disabled while the target itself stays clickable.
     */
    public final void showTutorial()
    {
        TutorialView.Builder builder = new TutorialView.Builder(this);
        builder.setSkipEnabled(false);
        builder.setGravity(Gravity.CENTER);
        builder.setSize(SizeMode.MINIMUM);
        builder.setIntroText(getString(R.string.add_new_post_intro));
        builder.setShape(Shape.CIRCLE);
        builder.setCircle(true);
        builder.setTarget(shareButtonLayout);
        builder.setTutorialId("12");
        builder.setTargetClickable(true);
        builder.setListener(createTutorialListener());
        builder.show();
    }

    /**
     * Makes the view unclickable and posts a ReenableClickRunnable for it 900 ms later on the
     * view's queue. A second call inside that window returns early because the view is already
     * unclickable, so the delays never stack.
     */
    public static void avoidDoubleClicks(View view) 
    {
        if (!view.isClickable())
            return;

        view.setClickable(false);
        view.postDelayed(new ReenableClickRunnable(view), 900);
    }
}
