/*
 * Creates playable music and sound-effect objects from file names.
 */
package com.soltemex.mobileapps.funforkids.framework;

public interface Audio {
    public Music newMusic(String fileName);

    public Sound newSound(String fileName);
}
