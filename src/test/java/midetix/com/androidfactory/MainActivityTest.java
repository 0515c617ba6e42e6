/*
 * Builds a real MainActivity with Robolectric's setup() before each test, after emptying the
 * static PLAYED list, so a test sees only its own plays. Taps go through Launcher.tap, and
 * ShadowAssetSoundPool records what they play. Ad checks read back what the activity gave the
 * AdView and its request. Sitting in the androidfactory package gives access to the base classes'
 * protected members, such as interstitialAd, addFragment and getFragment.
 */
package midetix.com.androidfactory;

import static com.midetix.rosensounds.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.midetix.rosensounds.MainActivity;
import com.midetix.rosensounds.ShadowAssetSoundPool;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity on its base classes; in this package for the base's protected members. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        ShadowAssetSoundPool.PLAYED.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private AdView bannerAd() {
        LinearLayout banner = activity.findViewById(R.id.layoutBanner);
        // The banner layout must hold exactly two children with the ad view second, so a second
        // AdView added by a later call would fail here.
        assertEquals(2, banner.getChildCount());
        return (AdView) banner.getChildAt(1);
    }

    @Test
    public void boardOpensWithRandomFirstSortedNamesAndCyclingColors() {
        GridLayout grid = activity.findViewById(R.id.gridSounds);
        assertEquals(3, grid.getColumnCount());
        // Random stands first although by name it would sort between horn and Whistle; the others
        // follow case-insensitive order.
        String[] labels = {"Random", "alarm", "Bell", "horn", "Whistle"};
        int[] colors = {R.color.lightBrilliantGamboge, R.color.lightBrilliantRed, R.color.lightRose, R.color.vividOrange, R.color.luminousVividPurple};
        assertEquals(labels.length, grid.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            Button button = (Button) grid.getChildAt(i);
            assertEquals(labels[i], button.getText().toString());
            // With five labels and five colors, i % colors.length is just i here; a sixth button
            // would wrap to the first color.
            assertEquals(activity.getColor(colors[i % colors.length]), ((ColorDrawable) button.getBackground()).getColor());
        }
        assertEquals(R.drawable.rosen, shadowOf(((ImageView) activity.findViewById(R.id.imagePicture)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBanner).getVisibility());
    }

    @Test
    public void tapPlaysThatSoundsFileAndRandomALoadedOne() {
        assertEquals("bell.wav", tap(activity, "Bell"));
        for (int i = 0; i < 50; i++) {
            tap(activity, "Random");
        }
        assertTrue(ShadowAssetSoundPool.PLAYED.size() > 1);
        assertTrue(Arrays.asList("alarm.wav", "bell.wav", "horn.wav", "whistle.wav").containsAll(ShadowAssetSoundPool.PLAYED));
    }

    @Test
    public void bannerAsksForNonPersonalizedAdAndLaterCallsReuseIt() {
        AdView adView = bannerAd();
        assertEquals(((AndroidActivity) activity).getConfig().adUnitId, adView.getAdUnitId());
        // "npa" set to "1" in the AdMob extras asks for non-personalized ads, since nothing stored
        // the setting yet.
        assertEquals("1", adView.getLastAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        activity.initializeBannerAd();
        // Calling initializeBannerAd again must reuse the same view rather than add another.
        assertSame(adView, bannerAd());

        // commit() writes synchronously, so the next initializeBannerAd already reads true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SettingsService.KEY_PERSONALIZED_ADS, true).commit();
        activity.initializeBannerAd();
        // With personalized ads on, the request carries no AdMob extras bundle at all.
        assertNull(bannerAd().getLastAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void interstitialStaysNullWhenDisabled() {
        activity.loadInterstitial();
        // Under this app's setup, loadInterstitial leaves interstitialAd null.
        assertNull(activity.interstitialAd);
    }

    @Test
    public void fragmentIsReplacedAfterRecreationAndAddedOnlyIntoAnEmptyContainer() {
        controller.recreate();
        activity = controller.get();
        // After recreate(), the restored fragment must be wired to the new activity's player for
        // this tap to play; a single PLAYED entry shows the tap played once.
        assertEquals("horn.wav", tap(activity, "horn"));
        assertEquals(1, ShadowAssetSoundPool.PLAYED.size());

        Fragment shown = activity.getFragment();
        activity.addFragment();
        // idle() runs any posted fragment transaction, so the checks below see its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, activity.getFragment());
        // addFragment left the occupied container as it was, so the manager still holds one
        // fragment.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        // commitNow removes at once, leaving the container empty for the next addFragment.
        activity.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        Fragment added = activity.addFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(added, activity.getFragment());
    }

    @Test
    public void volumeKeysDriveMusicAndLeavingReleasesThePool() {
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        ShadowAssetSoundPool.released = false;
        // Leaving the activity must release its SoundPool, which the shadow marks in released.
        controller.pause().stop().destroy();
        assertTrue(ShadowAssetSoundPool.released);
    }
}
