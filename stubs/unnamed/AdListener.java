// Stand-in for the ads SDK's ad listener base: InterstitialAd calls onAdLoaded once a load is done.
package unnamed;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
