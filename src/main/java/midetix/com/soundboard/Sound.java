/*
 * A serializable holder for one sound's asset path, display name and pool id, so a list of sounds
 * can travel inside a Bundle.
 */
package midetix.com.soundboard;

import java.io.Serializable;

public class Sound implements Serializable {

    /**
     * May be null, as for the Random entry in the tests; such a sound then gets no sound id and
     * plays nothing.
     */
    private String path;
    private String name;
    /**
     * Stays null until the sound has been loaded.
     */
    private Integer soundId;

    public Sound() {
    }

    public Sound(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSoundId() {
        return soundId;
    }

    public void setSoundId(Integer soundId) {
        this.soundId = soundId;
    }

    @Override
    public String toString() {
        // Null fields print as "null", e.g. "Random (null)".
        return name + " (" + path + ")";
    }
}
