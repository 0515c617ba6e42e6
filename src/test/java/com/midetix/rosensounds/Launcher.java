/*
 * Runs the app under Robolectric with native graphics, so the drawn screenshot has real pixels.
 * start finds the launcher activity from the package's launch intent and builds it with setup(),
 * which takes it through create to resume and makes it visible; then it reads and taps the grid by
 * its id. tap relies on ShadowAssetSoundPool appending each played file to PLAYED, and compares
 * that list's size before and after clicking.
 */
package com.midetix.rosensounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: opens the app's launcher activity as a phone would, prints the board's
 * buttons, saves a screenshot to target/screenshot.png, then taps the buttons that -Dtap names
 * (comma-separated) and prints which sound file each tap played. Run it with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded from the intent's component name, so no activity class is named
        // here; intent is null if the manifest declares no launcher activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

        ViewGroup grid = activity.findViewById(R.id.gridSounds);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every grid child is cast to Button; any other view type would throw
            // ClassCastException.
            System.out.println("Button: " + ((Button) grid.getChildAt(i)).getText());
        }
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this needs the layout that setup() ran.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");

        // Without -Dtap, "".split(",") gives one empty label, so one tap runs and reports "no
        // sound played".
        for (String label : System.getProperty("tap", "").split(",")) {
            String played = tap(activity, label);
            System.out.println("Tapped " + label + ": " + (played == null ? "no sound played" : "played sounds/" + played));
        }
    }

    /** Taps the board's button with this label; returns the file it played, or null. */
    public static String tap(Activity activity, String label) {
        ViewGroup grid = activity.findViewById(R.id.gridSounds);
        List<String> played = ShadowAssetSoundPool.PLAYED;
        int before = played.size();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Button button = (Button) grid.getChildAt(i);
            // Every button with a matching label is clicked, yet only the first new play is
            // returned.
            if (button.getText().toString().equals(label)) {
                button.performClick();
            }
        }
        // E.g. with two entries before and three after, this returns PLAYED.get(2), the file this
        // tap played.
        return played.size() > before ? played.get(before) : null;
    }
}
