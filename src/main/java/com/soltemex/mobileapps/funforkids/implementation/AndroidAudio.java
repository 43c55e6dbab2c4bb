/*
 * Loads music and sound effects from the app's assets. Sounds are loaded into one shared SoundPool
 * made in the constructor, and AndroidSound plays them by ID. Music receives the asset's file
 * descriptor directly. Any IOException becomes an unchecked RuntimeException that names the file.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.soltemex.mobileapps.funforkids.framework.Audio;
import com.soltemex.mobileapps.funforkids.framework.Music;
import com.soltemex.mobileapps.funforkids.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    /**
     * This field is static, so each new AndroidAudio replaces the pool; sounds made earlier keep
     * the pool they were given.
     */
    public static SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Makes the hardware volume keys adjust the music stream, which is also the stream the
        // pool plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // The pool plays at most 20 streams at once; the last argument is the sample-rate
        // conversion quality.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'");
        }
    }

    public Sound newSound(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            int soundId = soundPool.load(assetDescriptor, 1);
            // The descriptor is closed as soon as load has been called; newMusic instead hands its
            // descriptor to AndroidMusic.
            assetDescriptor.close();
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'");
        }
    }
}
