// Stand-in for the Mobile Ads SDK's AdSize: no ad service here.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Holds no width or height, unlike the SDK's AdSize constants.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
