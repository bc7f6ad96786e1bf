// Stand-in for the AdMob SDK's interstitial, which is not rebuilt: only the type is used.
package com.google.android.gms.ads;

public class InterstitialAd {
}
