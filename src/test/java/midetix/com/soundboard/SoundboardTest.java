/*
 * Checks SoundLoaderService and SoundPlayer against Robolectric assets. The loader turns an XML
 * list of entry elements into Sound objects, or null when it can't. The player loads the sounds
 * into a SoundPool that ShadowAssetSoundPool records.
 */
package midetix.com.soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import com.midetix.rosensounds.ShadowAssetSoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundboardTest {

    private final AssetManager appAssets = RuntimeEnvironment.getApplication().getAssets();

    @Test
    public void loaderSortsIgnoringCaseKeepsTiesInDocumentOrderAndIgnoresUnknownTags() throws Exception {
        // A temporary zip with an assets/ folder lets a fresh AssetManager read test.xml as though
        // it came from an APK. The tags come in varying order, and one entry has an extra tag.
        File apk = File.createTempFile("assets", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/test.xml"));
            zip.write(("<sounds><entry><name>bell</name><path>b1</path><extra>x</extra></entry>"
                    + "<entry><path>a</path><name>Alarm</name></entry>"
                    + "<entry><name>Bell</name><path>b2</path></entry></sounds>").getBytes("UTF-8"));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        ArrayList<String> paths = new ArrayList<>();
        for (Sound sound : new SoundLoaderService(assets).loadSounds("test.xml")) {
            paths.add(sound.getPath());
        }
        // Alarm sorts before both bells when case is ignored, and bell and Bell compare equal, so
        // they keep file order: b1, then b2.
        assertEquals(Arrays.asList("a", "b1", "b2"), paths);
    }

    @Test
    public void loaderReturnsNullForMissingOrBrokenFile() {
        assertNull(new SoundLoaderService(appAssets).loadSounds("missing.xml"));
        // A WAV file isn't XML, so parsing fails and the loader returns null, as for a missing
        // file.
        assertNull(new SoundLoaderService(appAssets).loadSounds("sounds/bell.wav"));
    }

    @Test
    public void entryWithoutPathOrFileGetsNoIdAndPlaysNothing() {
        // PLAYED is static and shared across tests, so it is emptied first.
        ShadowAssetSoundPool.PLAYED.clear();
        // One entry has no path and the other names a file absent from the assets; neither gets an
        // id or plays.
        ArrayList<Sound> sounds = new ArrayList<>(Arrays.asList(new Sound(null, "Random"), new Sound("missing.wav", "Missing")));
        SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
        player.loadSounds(sounds);
        for (Sound sound : sounds) {
            assertNull(sound.getSoundId());
            player.playSound(sound);
        }
        assertTrue(ShadowAssetSoundPool.PLAYED.isEmpty());
    }
}
