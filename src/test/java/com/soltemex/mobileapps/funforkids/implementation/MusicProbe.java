package com.soltemex.mobileapps.funforkids.implementation;

import com.soltemex.mobileapps.funforkids.framework.Music;

/** Lets the game's tests see whether a Music is playing. */
public class MusicProbe {
    public static boolean isPlaying(Music music) {
        return ((AndroidMusic) music).mediaPlayer.isPlaying();
    }
}
