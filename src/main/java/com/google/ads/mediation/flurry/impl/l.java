package com.google.ads.mediation.flurry.impl;

/**
 * The l interface receives the events of one ad space from {@link h}, by the ad space's name.
 */
public interface l
{
    /** Called when user clicks on the ad. */
    void a(String adSpaceTag);

    /** Called when ad content is received. */
    void b(String adSpaceTag);

    /** Called when ad content fails to be received. */
    void a(String adSpaceTag, k errorType);

    /** Called when user leaves the application. */
    void c(String adSpaceTag);

    /** Called when the ad content screen is opened. */
    void d(String adSpaceTag);

    /** Called when the ad content screen is closed. */
    void e(String adSpaceTag);
}
