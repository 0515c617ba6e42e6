/*
 * Builds the soundboard screen. newInstance packs the sounds and a SoundboardFragmentConfig into
 * serializable arguments, and onCreateView reads them back to set the picture, the grid's column
 * count and one button per sound. A click passes that button's list index to the listener given
 * through setListener. The listener is only held in a field and is not part of the arguments, so
 * after recreation the host has to set it again before any click, or the click throws on null.
 */
package midetix.com.soundboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The picture above a grid with one button per sound. Sounds and config live in the arguments,
 * so a fragment restored after recreation can show them too.
 */
public class SoundboardFragment extends Fragment {

    private static final String ARG_SOUNDS = "sounds";
    private static final String ARG_CONFIG = "config";

    private SoundClickListener listener;

    public static SoundboardFragment newInstance(ArrayList<Sound> sounds, SoundboardFragmentConfig config) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SOUNDS, sounds);
        args.putSerializable(ARG_CONFIG, config);
        SoundboardFragment fragment = new SoundboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SoundClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soundboard, container, false);
        // Both arguments must be present, as newInstance puts them; a fragment made without them
        // fails on these reads.
        ArrayList<Sound> sounds = (ArrayList<Sound>) getArguments().getSerializable(ARG_SOUNDS);
        SoundboardFragmentConfig config = (SoundboardFragmentConfig) getArguments().getSerializable(ARG_CONFIG);

        ((ImageView) view.findViewById(R.id.imagePicture)).setImageResource(config.pictureId);
        GridLayout grid = view.findViewById(R.id.gridSounds);
        grid.setColumnCount(config.columnCount);
        for (int i = 0; i < sounds.size(); i++) {
            // The lambda needs an effectively final copy of the index, so each button reports its
            // own position.
            final int position = i;
            Button button = new Button(getContext());
            button.setText(sounds.get(i).getName());
            // Colors cycle through the array: with five colors, the sixth button takes colors[0].
            // colors must not be empty, as i % 0 throws an ArithmeticException.
            button.setBackgroundColor(config.colors[i % config.colors.length]);
            button.setOnClickListener(v -> listener.onSoundClicked(position));
            // Equal column widths
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with column weight 1 makes the grid share free width evenly instead of
            // sizing columns by button text.
            params.width = 0;
            grid.addView(button, params);
        }
        return view;
    }

    public interface SoundClickListener {
        void onSoundClicked(int position);
    }

    /**
     * Serializable so it can sit in the arguments Bundle; pictureId is a drawable resource and
     * colors holds color ints as passed to setBackgroundColor.
     */
    public static class SoundboardFragmentConfig implements Serializable {
        public int columnCount;
        public int pictureId;
        public int[] colors;
    }
}
