package com.soltemex.mobileapps.funforkids.implementation;

import com.soltemex.mobileapps.funforkids.framework.Music;

/** Lets the game's tests see into the framework: music playing, input taken by the loop. */
public class GameProbe {
    public static boolean isPlaying(Music music) {
        return ((AndroidMusic) music).mediaPlayer.isPlaying();
    }

    /**
     * True once the game loop has drained both the touch and the key buffers. Each buffer is read
     * under the lock it is guarded by.
     */
    public static boolean inputTaken(AndroidGame game) {
        AndroidInput input = (AndroidInput) game.input;
        synchronized (input) {
            if (!input.touchEventsBuffer.isEmpty())
                return false;
        }
        synchronized (input.keyHandler) {
            return input.keyHandler.keyEventsBuffer.isEmpty();
        }
    }
}
