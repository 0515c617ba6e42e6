/*
 * Base activity that owns one fragment container and an optional banner ad and interstitial ad.
 * onCreate inflates the shared layout, hides the floating button and the banner area when the
 * subclass config turns them off, and initializes SettingsService. Subclasses then call
 * addFragment or replaceFragment, which both take the fragment from createFragment. They also call
 * the ad methods, which read getConfig and the personalized-ads setting from SettingsService to
 * build their requests.
 */
package midetix.com.androidfactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public abstract class AndroidActivity extends AppCompatActivity {
    protected InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android);

        // These flags are the same ones the ad methods check before returning early, so a hidden
        // banner area is never filled later.
        if (!getConfig().hasFab) {
            findViewById(R.id.fab).setVisibility(View.GONE);
        }
        if (!getConfig().hasBannerAds) {
            findViewById(R.id.layoutBanner).setVisibility(View.GONE);
        }
        SettingsService.get().initialize(this);
    }

    protected Fragment addFragment() {
        Fragment fragment = createFragment();
        // A fragment is created even when the container already holds one, and in that case it is
        // returned without being attached.
        if (getFragment() == null) {
            AndroidUtils.log("Adding fragment");
            getSupportFragmentManager().beginTransaction().add(R.id.layoutFragmentContainer, fragment).commit();
        } else {
            AndroidUtils.error("Fragment already there");
        }
        return fragment;
    }

    protected Fragment replaceFragment() {
        AndroidUtils.log("Replacing fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = createFragment();
        // replace removes whatever fragment is in the container, so repeated calls leave exactly
        // one.
        transaction.replace(R.id.layoutFragmentContainer, fragment).commit();
        return fragment;
    }

    protected abstract Fragment createFragment();

    protected Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContainer);
    }

    protected void loadInterstitial() {
        if (!getConfig().hasInterstitialAds) {
            return;
        }

        // Each call creates a new ad object that replaces any earlier one in the field.
        interstitialAd = new InterstitialAd(this);

        AdRequest.Builder builder = new AdRequest.Builder();
        if (!SettingsService.get().isPersonalizedAdsEnabled()) {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    protected void initializeBannerAd() {
        if (!getConfig().hasBannerAds) {
            return;
        }

        LinearLayout layoutBanner = findViewById(R.id.layoutBanner);
        AdView adView;
        // The banner layout holds one child until the ad view has been added
        if (layoutBanner.getChildCount() == 1) {
            adView = new AdView(this);
            adView.setAdUnitId(getConfig().adUnitId);
            adView.setAdSize(AdSize.SMART_BANNER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutBanner.addView(adView);
        } else {
            // On later calls the ad view added earlier is the second child, so it is reused and
            // only a new request is loaded.
            adView = (AdView) layoutBanner.getChildAt(1);
        }
        // The personalized-ads setting is read each time a request is built, so a changed choice
        // applies to the next load.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (!SettingsService.get().isPersonalizedAdsEnabled()) {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    protected abstract ActivityConfig getConfig();

    /**
     * Plain settings holder that subclasses fill in getConfig; as an inner class it needs an
     * enclosing activity instance to be created.
     */
    public class ActivityConfig {
        public boolean hasFab;
        public boolean hasBannerAds;
        public boolean hasInterstitialAds;
        public String adUnitId;
    }
}
