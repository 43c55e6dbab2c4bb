package com.google.ads.mediation.flurry.impl;

import com.google.ads.mediation.flurry.FlurryAdapter;

/**
 * The InterstitialAdForwarder class implements the {@link InterstitialAdListener} interface.<br>
 * Accepts all the kinds of notifications from the interstitial ad and converts them into the corresponding call-back method of the AdMob listener.
 */
public final class InterstitialAdForwarder implements InterstitialAdListener
{
    /**
     * The adapter whose AdMob interstitial listener receives the forwarded events.
     */
    final FlurryAdapter adapter;
    
    private InterstitialAdForwarder(FlurryAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * The only constructor reachable from outside this class; the marker is not used beyond
     * selecting this overload.
     */
    public InterstitialAdForwarder(FlurryAdapter adapter, ConstructorMarker ctorMarker)
    {
        this(adapter);
    }

    // Called when ad content is received and is ready to be presented.
    @Override
    public void onInterstitialAdReceived(final InterstitialAd interstitialAd)
    {
        AdLog.info(FlurryAdapter.getTag(), "onInterstitialAdReceived received");
        
        // The AdMob listener is looked up again on every event and may be null; the event is then
        // only logged.
        if (FlurryAdapter.getInterstitialListener(adapter) != null) {
            FlurryAdapter.getInterstitialListener(adapter).onReceivedAd(adapter);
        }
    }

    //Called when ad content fails to be received by the specified interstitialAd.
    @Override
    public void onInterstitialAdContentFailedToReceive(final InterstitialAd interstitialAd, final AdErrorType errorType)
    {
        AdLog.info(FlurryAdapter.getTag(), "onInterstitialAdContentFailedToReceive received");
        
        if (FlurryAdapter.getInterstitialListener(adapter) != null) {
            // The interstitial error type is turned into an AdMob error code by the adapter's
            // converter.
            FlurryAdapter.getInterstitialListener(adapter).onFailedToReceiveAd(adapter, FlurryAdapter.getErrorConverter(adapter).convert(errorType));
        }
        
        // Runs after the listener has been told and even when no listener is set, so a failed
        // request always ends with the adapter destroyed.
        adapter.destroy();
    }

    //Called when user is transitioned from the application to another application.
    @Override
    public void onInterstitialAdApplicationExited(final InterstitialAd interstitialAd)
    {
        AdLog.info(FlurryAdapter.getTag(), "onInterstitialAdApplicationExited received");
        
        if (FlurryAdapter.getInterstitialListener(adapter) != null) {
            FlurryAdapter.getInterstitialListener(adapter).onLeaveApplication(adapter);
        }
    }

    //Called when user open ad content in response to click on the ad.
    @Override
    public void onInterstitialAdScreenOpened(final InterstitialAd interstitialAd)
    {
        AdLog.info(FlurryAdapter.getTag(), "onInterstitialAdScreenOpened received");
        
        if (FlurryAdapter.getInterstitialListener(adapter) != null) {
            FlurryAdapter.getInterstitialListener(adapter).onPresentScreen(adapter);
        }
    }

    //Called when user closes ad content screen. Allows advertising events to be tracked.
    @Override
    public void onInterstitialAdScreenClosed(final InterstitialAd interstitialAd)
    {
        AdLog.info(FlurryAdapter.getTag(), "onInterstitialAdScreenClosed received");
                
        if (FlurryAdapter.getInterstitialListener(adapter) != null) {
            FlurryAdapter.getInterstitialListener(adapter).onDismissScreen(adapter);
        }
    }
}
