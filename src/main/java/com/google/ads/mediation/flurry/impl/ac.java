package com.google.ads.mediation.flurry.impl;

/**
 * The ac interface declares a set of methods used for receiving notifications 
 * from the interstitial ad about ad events.
 */
public interface ac
{
    /**
     * Called when receives an ad content. 
     * 
     * @param interstitialAd the interstitial ad that received ad content
     */
    void a(z interstitialAd);
    
    /**
     * Called when ad content fails to be received by the interstitial ad.
     *  
     * @param interstitialAd the interstitial ad that failed to receive ad content
     */
    void a(z interstitialAd, k errorType);
    
    /** Called when the user leaves the application. */
    void b(z interstitialAd);
    
    /** Called when the ad content screen is opened. */
    void c(z interstitialAd);

    /** Called when the ad content screen is closed. */
    void d(z interstitialAd);
}
