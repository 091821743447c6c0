// Stand-in for the ads SDK's AdMob adapter: a class only, used as the key of the network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
