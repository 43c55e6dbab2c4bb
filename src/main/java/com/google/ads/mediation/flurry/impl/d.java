package com.google.ads.mediation.flurry.impl;

import com.google.ads.mediation.flurry.FlurryAdapter;

/**
 * The d class implements the {@link ac} interface.<br>
 * Accepts all the kinds of notifications from the interstitial ad and converts them into the corresponding call-back method of the AdMob listener.
 */
public final class d implements ac
{
    final FlurryAdapter a;
    
    private d(FlurryAdapter adapter)
    {
        this.a = adapter;
    }

    public d(FlurryAdapter adapter, a ctorMarker)
    {
        this(adapter);
    }

    // Called when ad content is received and is ready to be presented.
    @Override
    public void a(final z interstitialAd)
    {
        aj.a(FlurryAdapter.a(), "onInterstitialAdReceived received");
        
        if (FlurryAdapter.e(a) != null) {
            FlurryAdapter.e(a).onReceivedAd(a);
        }
    }

    //Called when ad content fails to be received by the specified interstitialAd.
    @Override
    public void a(final z interstitialAd, final k errorType)
    {
        aj.a(FlurryAdapter.a(), "onInterstitialAdContentFailedToReceive received");
        
        if (FlurryAdapter.e(a) != null) {
            FlurryAdapter.e(a).onFailedToReceiveAd(a, FlurryAdapter.d(a).a(errorType));
        }
        
        a.destroy();
    }

    //Called when user is transitioned from the application to another application.
    @Override
    public void b(final z interstitialAd)
    {
        aj.a(FlurryAdapter.a(), "onInterstitialAdApplicationExited received");
        
        if (FlurryAdapter.e(a) != null) {
            FlurryAdapter.e(a).onLeaveApplication(a);
        }
    }

    //Called when user open ad content in response to click on the ad.
    @Override
    public void c(final z interstitialAd)
    {
        aj.a(FlurryAdapter.a(), "onInterstitialAdScreenOpened received");
        
        if (FlurryAdapter.e(a) != null) {
            FlurryAdapter.e(a).onPresentScreen(a);
        }
    }

    //Called when user closes ad content screen. Allows advertising events to be tracked.
    @Override
    public void d(final z interstitialAd)
    {
        aj.a(FlurryAdapter.a(), "onInterstitialAdScreenClosed received");
                
        if (FlurryAdapter.e(a) != null) {
            FlurryAdapter.e(a).onDismissScreen(a);
        }
    }
}
