package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The BannerAd class is a banner ad: it runs an {@link AdSpace} for its ad space and forwards the
 * ad space's events to its {@link BannerAdListener}.
 */
public final class BannerAd implements AdSpaceListener
{
    static final String TAG = BannerAd.class.getSimpleName();

    private final AdSpace adSpace;
    private final BannerAdListener listener;

    public BannerAd(Context context, String key, AdSpaceConfig config, ViewGroup adSpaceLayout, BannerAdListener listener)
    {
        this.listener = listener;
        // Passes itself as the listener. AdSpace holds it weakly, so events arrive only while this
        // BannerAd is reachable.
        this.adSpace = new AdSpace(context, key, config, adSpaceLayout, this);
    }

    /** Starts fetching ads. */
    public void start()
    {
        AdLog.info(TAG, "start");
        adSpace.start();
    }

    /** Hides the ad and stops the ad space. */
    public void stop()
    {
        AdLog.info(TAG, "stop");
        // Hide must come before stop, because stop clears adSpaceStarted and hide would then do
        // nothing.
        adSpace.hide();
        adSpace.stop();
    }

    /** Shows the received ad. */
    public void show()
    {
        // Does nothing until the ad space has fetched an ad.
        adSpace.show();
    }

    @Override
    public void onAdSpaceClicked(AdSpace adSpace)
    {
        listener.onBannerAdClicked(this);
    }

    @Override
    public void onAdSpaceContentReceived(AdSpace adSpace)
    {
        listener.onBannerAdReceived(this);
    }

    @Override
    public void onAdSpaceContentFailedToReceive(AdSpace adSpace, AdErrorType errorType)
    {
        // None of these callbacks check listener for null, so it must not be null.
        listener.onBannerAdContentFailedToReceive(this, errorType);
    }

    @Override
    public void onAdSpaceApplicationExited(AdSpace adSpace)
    {
        listener.onBannerAdApplicationExited(this);
    }

    @Override
    public void onAdSpaceScreenOpened(AdSpace adSpace)
    {
        listener.onBannerAdScreenOpened(this);
    }

    @Override
    public void onAdSpaceScreenClosed(AdSpace adSpace)
    {
        listener.onBannerAdScreenClosed(this);
    }
}
