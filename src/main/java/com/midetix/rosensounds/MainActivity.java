/*
 * Sets up the concrete soundboard screen. getConfig turns banner ads on and turns the floating
 * button and interstitials off. createFragment builds a three-column SoundboardFragment with a
 * picture, five tile colors and the inherited sounds list, and makes this activity its click
 * listener. The base onCreate loads sounds before it calls createFragment, so the list is already
 * filled when it is passed here.
 */
package com.midetix.rosensounds;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import midetix.com.soundboard.SoundboardActivity;
import midetix.com.soundboard.SoundboardFragment;

public class MainActivity extends SoundboardActivity {

    @Override
    protected ActivityConfig getConfig() {
        // A fresh config is built on every call, and the base class calls getConfig several times.
        ActivityConfig config = new ActivityConfig();
        config.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        config.hasBannerAds = true;
        config.hasFab = false;
        config.hasInterstitialAds = false;
        return config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        SoundboardFragment.SoundboardFragmentConfig config = new SoundboardFragment.SoundboardFragmentConfig();
        config.columnCount = 3;
        config.pictureId = R.drawable.rosen;
        config.colors =
                new int[] {
                        ContextCompat.getColor(this, R.color.lightBrilliantGamboge),
                        ContextCompat.getColor(this, R.color.lightBrilliantRed),
                        ContextCompat.getColor(this, R.color.lightRose),
                        ContextCompat.getColor(this, R.color.vividOrange),
                        ContextCompat.getColor(this, R.color.luminousVividPurple)
                };
        SoundboardFragment fragment = SoundboardFragment.newInstance(sounds, config);
        fragment.setListener(this);
        return fragment;
    }
}
