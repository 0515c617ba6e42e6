/*
 * Plays short sounds from the app's assets through one SoundPool on the music stream. loadSounds
 * opens each sound's file under sounds/ and stores the pool id back on the Sound. playSound plays
 * a sound by that stored id, and release frees the pool.
 */
package midetix.com.soundboard;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import midetix.com.androidfactory.AndroidUtils;

public class SoundPlayer {

    private static final String SOUNDS_FOLDER = "sounds/";
    /**
     * The pool allows only one stream to play at a time.
     */
    private static final int MAX_SOUNDS = 1;
    private SoundPool soundpool;
    private List<Sound> sounds;
    private AssetManager assets;

    public SoundPlayer(Context context) {
        this.assets = context.getAssets();
        this.sounds = new ArrayList<>();
        this.soundpool = new SoundPool(MAX_SOUNDS, AudioManager.STREAM_MUSIC, 0);
    }

    public void loadSounds(ArrayList<Sound> sounds) {
        for (Sound sound : sounds) {
            loadSound(sound);
        }
    }

    private void loadSound(Sound sound) {
        // Entries without a path, such as the Random entry, get no id, so playSound skips them.
        if (sound.getPath() == null) {
            return;
        }
        try (AssetFileDescriptor descriptor = assets.openFd(SOUNDS_FOLDER + sound.getPath())) {
            sound.setSoundId(soundpool.load(descriptor, 1));
        } catch (IOException e) {
            AndroidUtils.error("Could not load " + sound, e);
        }
    }

    public void playSound(Sound sound) {
        Integer soundId = sound.getSoundId();
        if (soundId != null) {
            // Plays at full left and right volume with priority 1, no looping and normal speed.
            soundpool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void release() {
        soundpool.release();
    }

    public List<Sound> getSounds() {
        return sounds;
    }
}
