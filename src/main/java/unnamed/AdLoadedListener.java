/*
 * An ad listener holding an activity and an interstitial; when the load callback fires it shows
 * the ad, but only if the ad reports itself loaded.
 */
package unnamed;

import android.app.Activity;

/**
 * Shows the interstitial once it has loaded.
 */
public class AdLoadedListener extends AdListener {

    public final Activity activity;
    public final InterstitialAd interstitialAd;

    public AdLoadedListener(Activity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
