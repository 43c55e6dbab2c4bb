package com.google.ads.mediation.flurry.impl;

/**
 * The y interface declares a set of methods used for receiving notifications
 * from the banner ad about ad events.
 */
public interface y
{
    /** Called when user clicks on the banner. */
    void a(v ad);

    /** Called when the banner receives ad content. */
    void b(v ad);

    /** Called when ad content fails to be received by the banner. */
    void a(v ad, k errorType);

    /** Called when user leaves the application. */
    void c(v ad);

    /** Called when the ad content screen is opened. */
    void d(v ad);

    /** Called when the ad content screen is closed. */
    void e(v ad);
}
