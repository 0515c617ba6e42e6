/*
 * Base activity for a soundboard screen. onCreate loads sounds.xml from assets, puts a Random
 * entry first, loads every sound into a SoundPlayer, and only then builds the fragment, whose
 * createFragment reads sounds. Tile clicks come back as positions in that same list.
 */
package midetix.com.soundboard;

import android.media.AudioManager;
import android.os.Bundle;

import java.util.ArrayList;

import midetix.com.androidfactory.AndroidActivity;
import midetix.com.androidfactory.JavaUtils;

public abstract class SoundboardActivity extends AndroidActivity implements SoundboardFragment.SoundClickListener {

    protected static final String XML_FILE = "sounds.xml";

    protected ArrayList<Sound> sounds;
    protected SoundPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initializeBannerAd();
        initializeSounds();
        replaceFragment();
    }

    private void initializeSounds() {
        SoundLoaderService soundLoader = new SoundLoaderService(getAssets());
        sounds = soundLoader.loadSounds(XML_FILE);
        // First entry plays a random sound
        sounds.add(0, new Sound(null, "Random"));
        player = new SoundPlayer(this);
        player.loadSounds(sounds);
    }

    @Override
    public void onSoundClicked(int position) {
        // Position 0 is the Random entry, so every other position maps straight to the same index
        // in sounds.
        Sound sound = position == 0 ? JavaUtils.randomItem(sounds) : sounds.get(position);
        player.playSound(sound);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the sound pool after the activity is torn down.
        player.release();
    }
}
