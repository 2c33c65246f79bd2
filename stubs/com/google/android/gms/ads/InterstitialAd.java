// Stand-in for Google Mobile Ads, which no registry here serves: the interstitial never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        // no ad is served here, so no listener is ever told of one
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
