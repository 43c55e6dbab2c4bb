/*
 * Adapts ad-space events to the interstitial's own listener. Each callback logs under
 * InterstitialAd.TAG and, when the interstitial has a listener, calls the matching interstitial
 * method with the interstitial in place of the ad space. A click is only logged, with a warning,
 * since no interstitial event matches it. A failed receive also stops the interstitial, which
 * hides and stops its ad space.
 */
package com.google.ads.mediation.flurry.impl;

final class InterstitialAdSpaceListener implements AdSpaceListener
{
    /**
     * The interstitial whose listener field is read on every event; when that listener is null,
     * events are logged but not forwarded.
     */
    final InterstitialAd interstitial;
    
    InterstitialAdSpaceListener(InterstitialAd interstitial)
    {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdSpaceClicked(AdSpace adSpace)
    {
        AdLog.info(InterstitialAd.TAG, "onAdSpaceClicked received");
        AdLog.warn(InterstitialAd.TAG, "onAdSpaceClicked received, but it is not expected for interstitials");
    }
    
    @Override
    public void onAdSpaceContentReceived(AdSpace adSpace)
    {
        AdLog.info(InterstitialAd.TAG, "onAdSpaceContentReceived received");
        
        if (interstitial.listener != null) {
            interstitial.listener.onInterstitialAdReceived(interstitial);
        }
    }

    @Override
    public void onAdSpaceContentFailedToReceive(AdSpace adSpace, AdErrorType errorType)
    {
        AdLog.info(InterstitialAd.TAG, "onAdSpaceContentFailedToReceive received");
        
        if (interstitial.listener != null) {
            interstitial.listener.onInterstitialAdContentFailedToReceive(interstitial, errorType);
        }
        // Runs after the listener has been told, so it sees the failure before the ad space is
        // hidden and stopped; this step runs even with no listener.
        interstitial.stop();
    }

    @Override
    public void onAdSpaceApplicationExited(AdSpace adSpace)
    {
        AdLog.info(InterstitialAd.TAG, "onAdSpaceApplicationExited received");
        
        if (interstitial.listener != null) {
            interstitial.listener.onInterstitialAdApplicationExited(interstitial);
        }
    }

    @Override
    public void onAdSpaceScreenOpened(AdSpace adSpace)
    {
        AdLog.info(InterstitialAd.TAG, "onAdSpaceScreenOpened received");
        
        if (interstitial.listener != null) {
            interstitial.listener.onInterstitialAdScreenOpened(interstitial);
        }
    }
    
    @Override
    public void onAdSpaceScreenClosed(AdSpace adSpace)
    {
        AdLog.info(InterstitialAd.TAG, "onAdSpaceScreenClosed received");
        
        if (interstitial.listener != null) {
            interstitial.listener.onInterstitialAdScreenClosed(interstitial);
        }
    }
}
