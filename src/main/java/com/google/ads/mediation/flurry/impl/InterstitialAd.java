package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The InterstitialAd class is an interstitial ad: it runs an {@link AdSpace} for its ad space with an
 * {@link InterstitialAdSpaceListener} as listener, which forwards the events to the {@link InterstitialAdListener}.
 */
public final class InterstitialAd
{
    static final String TAG = InterstitialAd.class.getSimpleName();

    /**
     * Package-private so the ad space listener can forward events to it; it may be null, and the
     * listener checks for that.
     */
    final InterstitialAdListener listener;

    private final InterstitialAdSpaceListener adSpaceListener;
    private final AdSpace adSpace;

    public InterstitialAd(Context context, String key, AdSpaceConfig config, ViewGroup adSpaceLayout, InterstitialAdListener listener)
    {
        this.listener = listener;
        // The listener has to exist before the AdSpace is built, because the AdSpace takes it in
        // its constructor.
        this.adSpaceListener = new InterstitialAdSpaceListener(this);
        this.adSpace = new AdSpace(context, key, config, adSpaceLayout, adSpaceListener);
    }

    /** Starts fetching an ad. */
    public void start()
    {
        AdLog.info(TAG, "start");
        adSpace.start();
    }

    /** Hides the ad and stops the ad space. */
    public void stop()
    {
        AdLog.info(TAG, "stop");
        // Also called by the ad space listener after content fails to arrive.
        adSpace.hide();
        adSpace.stop();
    }

    /** Shows the received ad. */
    public void show()
    {
        adSpace.show();
    }
}
