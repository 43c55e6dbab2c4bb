/*
 * Process-wide singleton that starts and stops an AdSpaceTask right away, on the caller's thread.
 * The config is used only to put the ad space name in the log.
 */
package com.google.ads.mediation.flurry.impl;

/**
 * The AdSpaceScheduler class schedules ad spaces: it starts and stops them.
 */
public final class AdSpaceScheduler
{
    private static final String TAG = AdSpaceScheduler.class.getSimpleName();
    private static final AdSpaceScheduler instance = new AdSpaceScheduler();

    public static AdSpaceScheduler getInstance()
    {
        return instance;
    }

    public void start(AdSpaceConfig config, AdSpaceTask adSpace)
    {
        AdLog.info(TAG, "start scheduled ad space: " + config.getAdSpaceName());
        adSpace.start();
    }

    public void stop(AdSpaceConfig config, AdSpaceTask adSpace)
    {
        AdLog.info(TAG, "stop scheduled ad space: " + config.getAdSpaceName());
        adSpace.stop();
    }
}
