package com.google.ads.mediation.flurry.impl;

/**
 * The BannerAdListener interface declares a set of methods used for receiving notifications
 * from the banner ad about ad events.
 */
public interface BannerAdListener
{
    /** Called when user clicks on the banner. */
    void onBannerAdClicked(BannerAd ad);

    /** Called when the banner receives ad content. */
    void onBannerAdReceived(BannerAd ad);

    /** Called when ad content fails to be received by the banner. */
    void onBannerAdContentFailedToReceive(BannerAd ad, AdErrorType errorType);

    /** Called when user leaves the application. */
    void onBannerAdApplicationExited(BannerAd ad);

    /** Called when the ad content screen is opened. */
    void onBannerAdScreenOpened(BannerAd ad);

    /** Called when the ad content screen is closed. */
    void onBannerAdScreenClosed(BannerAd ad);
}
