package com.google.ads.mediation.flurry.impl;

import android.content.Context;

/**
 * The AdProjectSession class starts and stops the ad project for a key.
 */
public final class AdProjectSession
{
    private static final String TAG = AdProjectSession.class.getSimpleName();
    
    private final FlurryAdsManager adsManager;
    private final AdProject project;
    
    /**
     * Keeps the session from being started or ended twice.
     */
    private boolean started;
    
    /**
     * Creates a new instance of the class with given parameters.
     * 
     * @param context the context that is used to interact with Android system 
     * @param key the unique key that identifies this ad project
     */
    public AdProjectSession(Context context, String key, boolean testAdsEnabled)
    {
        project = new AdProject(context, key, testAdsEnabled);
        adsManager = FlurryAdsManager.getInstance();
    }

    public String getKey()
    {
        return project.getKey();
    }
    
    public void start() throws Exception
    {
        if (!started) {
            AdLog.info(TAG, "start project for key: " + getKey());
            // started is set only after startSession returns. If it throws, the session stays
            // stopped and a later start tries again.
            adsManager.startSession(project);
            
            started = true;
        }
    }

    public void stop()
    {
        if (started) {
            AdLog.info(TAG, "stop project for key: " + getKey());
            // The flag is cleared before endSession, so the session counts as stopped even if
            // ending it throws.
            started = false;
            
            adsManager.endSession(project);
        }
    }
}
