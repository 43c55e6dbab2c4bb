package com.google.ads.mediation.flurry.impl;

/**
 * The ai interface declares a set of methods used for receiving notifications from the
 * {@link ae} instance about ad events.
 */
public interface ai
{
    /**
     * Called when user clicks on the ad.
     * This event should be used for tracking purpose.
     */
    void a(ae adSpace);
    
    /**
     * Called when receives an ad content.
     * You can call {@link ae#d()} from this method to show ad.  
     */
    void b(ae adSpace);
    
    /**
     * Called when ad content fails to be received by the ae instance.
     */
    void a(ae adSpace, k errorType);
 
    /**
     * Called when user is transitioned from the application to another application.
     */
    void c(ae adSpace);

    /**
     * Called when user open ad content (eg. with web browser or video player) in response 
     * to click on the ad.
     */
    void d(ae adSpace);

    /**
     * Called when user closes ad content screen. This method allows to track advertising events.
     */
    void e(ae adSpace);
}
