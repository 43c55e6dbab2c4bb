/*
 * Declares the playback controls a game uses for one piece of music, from play and seek to
 * release.
 */
package com.soltemex.mobileapps.funforkids.framework;

public interface Music {
    public void play();

    public void play(int position);

    public void pause();

    public void stop();

    public void setLooping(boolean looping);

    public void setVolume(float volume);

    public void dispose();
}
