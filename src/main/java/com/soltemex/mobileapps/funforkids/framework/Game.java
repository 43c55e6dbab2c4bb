/*
 * Gives screens one access point to input, graphics, audio, the vibrator and the render view, plus
 * screen switching, sound IDs, random numbers, the activity and mail sharing.
 */
package com.soltemex.mobileapps.funforkids.framework;

import android.app.Activity;
import android.os.Vibrator;

import com.soltemex.mobileapps.funforkids.implementation.AndroidRenderView;

import java.util.ArrayList;

public interface Game {
    public Input getInput();

    public Graphics getGraphics();

    public Audio getAudio();

    public Vibrator getVibrator();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getStartScreen();

    public AndroidRenderView getRenderView();

    public ArrayList<Integer> getSoundIDList();

    public int getRandomNumber(int minimum, int maximum);

    public Activity getInstance();

    public void shareViaMail();
}
