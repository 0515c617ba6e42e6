// Stand-in for the Mobile Ads SDK's InterstitialAd: no ad service here, so it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /**
     * There is no ad unit id, listener or show, unlike the SDK's InterstitialAd.
     */
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
