package com.google.ads.mediation.flurry.impl;

/**
 * The AdSpaceListener interface declares a set of methods used for receiving notifications from the
 * {@link AdSpace} instance about ad events.
 */
public interface AdSpaceListener
{
    /**
     * Called when user clicks on the ad.
     * This event should be used for tracking purpose.
     */
    void onAdSpaceClicked(AdSpace adSpace);
    
    /**
     * Called when receives an ad content.
     * You can call {@link AdSpace#show()} from this method to show ad.  
     */
    void onAdSpaceContentReceived(AdSpace adSpace);
    
    /**
     * Called when ad content fails to be received by the AdSpace instance.
     */
    void onAdSpaceContentFailedToReceive(AdSpace adSpace, AdErrorType errorType);
 
    /**
     * Called when user is transitioned from the application to another application.
     */
    void onAdSpaceApplicationExited(AdSpace adSpace);

    /**
     * Called when user open ad content (eg. with web browser or video player) in response 
     * to click on the ad.
     */
    void onAdSpaceScreenOpened(AdSpace adSpace);

    /**
     * Called when user closes ad content screen. This method allows to track advertising events.
     */
    void onAdSpaceScreenClosed(AdSpace adSpace);
}
