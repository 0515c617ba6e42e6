// Stand-in for the Mobile Ads SDK's AdView: no ad service here; a grey banner-high box that keeps
// what it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private static final int BANNER_HEIGHT_DP = 50;

    private String adUnitId;
    private AdRequest lastAdRequest;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The size is ignored here, while the SDK's AdView keeps it and lays out the ad to it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        lastAdRequest = adRequest;
    }

    public AdRequest getLastAdRequest() {
        return lastAdRequest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A plain View would take all the height that wrap_content offers.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density));
    }
}
