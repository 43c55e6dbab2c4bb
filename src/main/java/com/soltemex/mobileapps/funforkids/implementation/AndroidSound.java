/*
 * Plays a sound already loaded into a SoundPool. play stores the stream ID of the latest playback,
 * so stop halts only that stream; dispose unloads the sound itself.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.media.SoundPool;

import com.soltemex.mobileapps.funforkids.framework.Sound;

public class AndroidSound implements Sound {
    int soundId;
    int streamId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    public void play(float volume) {
        // The arguments give the same volume on the left and right, priority 0, no looping and a
        // normal playback rate of 1.
        streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    public void stop() {
        soundPool.stop(streamId);
    }

    public void dispose() {
        soundPool.unload(soundId);
    }
}
