package com.google.ads.mediation.flurry.impl;

/**
 * The AdSpaceEventListener interface receives the events of one ad space from {@link FlurryAdsManager}, by the ad space's name.
 */
public interface AdSpaceEventListener
{
    /** Called when user clicks on the ad. */
    void onAdClicked(String adSpaceTag);

    /** Called when ad content is received. */
    void onAdContentReceived(String adSpaceTag);

    /** Called when ad content fails to be received. */
    void onAdContentFailedToReceive(String adSpaceTag, AdErrorType errorType);

    /** Called when user leaves the application. */
    void onAdApplicationExited(String adSpaceTag);

    /** Called when the ad content screen is opened. */
    void onAdScreenOpened(String adSpaceTag);

    /** Called when the ad content screen is closed. */
    void onAdScreenClosed(String adSpaceTag);
}
