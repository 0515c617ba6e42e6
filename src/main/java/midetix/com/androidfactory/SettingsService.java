/*
 * Keeps one process-wide instance that reads the app's default SharedPreferences. initialize must
 * run before any getter, or preferences is still null and the read throws a NullPointerException.
 */
package midetix.com.androidfactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings; AndroidActivity initializes it in every activity.
 */
public final class SettingsService {

    public static final String KEY_PERSONALIZED_ADS = "personalizedAds";

    private static final SettingsService INSTANCE = new SettingsService();

    private SharedPreferences preferences;

    public static SettingsService get() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // The application context is taken so the singleton holds no reference to the activity
        // that called it.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Off unless it was stored on.
     */
    public boolean isPersonalizedAdsEnabled() {
        return preferences.getBoolean(KEY_PERSONALIZED_ADS, false);
    }
}
