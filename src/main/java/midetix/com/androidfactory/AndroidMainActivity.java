/*
 * Thin base activity that only defers to AndroidActivity and exposes ENABLE_LOGS, which is set to
 * true.
 */
package midetix.com.androidfactory;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class AndroidMainActivity extends AndroidActivity {

    public static final boolean ENABLE_LOGS = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
