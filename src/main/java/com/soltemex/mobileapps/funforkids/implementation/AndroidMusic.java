/*
 * Plays one music asset through a MediaPlayer that is loaded and prepared in the constructor.
 * isPrepared tracks whether the player can start: stop clears it, and play prepares again before
 * starting when it is clear, so music can be replayed after stop.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.soltemex.mobileapps.funforkids.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    /**
     * Read and written under this object's lock in play, play(int) and stop; false after stop
     * until the next play prepares the player.
     */
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(),
                    assetDescriptor.getLength());
            assetDescriptor.close();
            mediaPlayer.prepare();
            isPrepared = true;
        } catch (Exception e) {
            // Any failure to load or prepare, such as a missing asset, surfaces as an unchecked
            // RuntimeException.
            throw new RuntimeException("Couldn't load music");
        }
    }

    public void play() {
        if (mediaPlayer.isPlaying())
            return;

        try {
            synchronized (this) {
                // a stopped player must be prepared again before it starts
                if (!isPrepared) {
                    mediaPlayer.prepare();
                    isPrepared = true;
                }
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            // Failures to prepare or start are printed and swallowed, so play returns without
            // throwing.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play(int position) {
        play();
        synchronized (this) {
            // Seeks only when play left the player prepared; if preparing failed, the position is
            // ignored.
            if (isPrepared)
                mediaPlayer.seekTo(position);
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
        synchronized (this) {
            isPrepared = false;
        }
    }

    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void dispose() {
        mediaPlayer.release();
    }
}
