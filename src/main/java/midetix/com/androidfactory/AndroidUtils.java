/*
 * Static helpers that write debug and error messages to the Android log under one shared tag;
 * error also accepts no exception.
 */
package midetix.com.androidfactory;

import android.util.Log;

public final class AndroidUtils {

    private static final String TAG = "MyAndroidLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }

    public static void error(String msg) {
        error(msg, null);
    }
}
