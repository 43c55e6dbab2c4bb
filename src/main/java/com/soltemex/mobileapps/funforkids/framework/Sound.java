/*
 * A loaded sound effect that plays at a chosen volume.
 */
package com.soltemex.mobileapps.funforkids.framework;

public interface Sound {
    public void play(float volume);
}
