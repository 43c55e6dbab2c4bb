package com.google.ads.mediation.flurry.impl;

/**
 * The AdSpaceTask interface starts and stops an ad space that {@link AdSpaceScheduler} schedules.
 */
public interface AdSpaceTask
{
    /**
     * The implementation shown guards against repeated calls with adSpaceStarted.
     */
    void start();

    void stop();
}
