package com.google.ads.mediation.flurry.impl;

/**
 * The InterstitialAdListener interface declares a set of methods used for receiving notifications 
 * from the interstitial ad about ad events.
 */
public interface InterstitialAdListener
{
    /**
     * Called when receives an ad content. 
     * 
     * @param interstitialAd the interstitial ad that received ad content
     */
    void onInterstitialAdReceived(InterstitialAd interstitialAd);
    
    /**
     * Called when ad content fails to be received by the interstitial ad.
     *  
     * @param interstitialAd the interstitial ad that failed to receive ad content
     */
    void onInterstitialAdContentFailedToReceive(InterstitialAd interstitialAd, AdErrorType errorType);
    
    /** Called when the user leaves the application. */
    void onInterstitialAdApplicationExited(InterstitialAd interstitialAd);
    
    /** Called when the ad content screen is opened. */
    void onInterstitialAdScreenOpened(InterstitialAd interstitialAd);

    /** Called when the ad content screen is closed. */
    void onInterstitialAdScreenClosed(InterstitialAd interstitialAd);
}
