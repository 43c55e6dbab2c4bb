package com.google.ads.mediation.flurry.impl;

/**
 * The t interface starts and stops an ad space that {@link o} schedules.
 */
public interface t
{
    void a();

    void b();
}
