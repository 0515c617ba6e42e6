/*
 * Replaces SoundPool's load, play and release for tests. PLAYED and released are static, shared by
 * every pool and test, so callers clear or reset them before checking. loaded belongs to one pool
 * and maps id n to loaded.get(n - 1).
 */
package com.midetix.rosensounds;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric gives every load(AssetFileDescriptor, int) the id 0 and records none of its plays:
 * here each load gets its own id, and each play adds the file under assets/sounds/ it came from.
 */
@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {

    public static final List<String> PLAYED = new ArrayList<>();
    public static boolean released;

    private final List<String> loaded = new ArrayList<>();

    @Implementation
    protected int load(AssetFileDescriptor descriptor, int priority) throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String file : assets.list("sounds")) {
            try (AssetFileDescriptor candidate = assets.openFd("sounds/" + file)) {
                // Each file opened with openFd has its own start offset in the package. A
                // descriptor outside sounds/ adds nothing, and the call still returns the current
                // size.
                if (candidate.getStartOffset() == descriptor.getStartOffset()) {
                    loaded.add(file);
                }
            }
        }
        // Ids count from 1: the first match makes the size 1, the second 2.
        return loaded.size();
    }

    @Override
    @Implementation
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
        // An id of 0, or one this pool never returned, throws IndexOutOfBoundsException.
        PLAYED.add(loaded.get(soundID - 1));
        return soundID;
    }

    @Implementation
    protected void release() {
        // Only sets the flag; tests reset it to false before a release is expected.
        released = true;
    }
}
