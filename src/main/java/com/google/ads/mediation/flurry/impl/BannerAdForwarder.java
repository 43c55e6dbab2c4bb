package com.google.ads.mediation.flurry.impl;

import com.google.ads.mediation.flurry.FlurryAdapter;

//    Banner消息Listener，将对应事件路由到AdapterListener以兼容AdMob SDK的定义，包括：<br>
//    点击Banner、Banner广告接收完成、Banner广告接收失败、离开应用、Banner打开浏览器、Banner关闭浏览器 

public final class BannerAdForwarder implements BannerAdListener
{
    final FlurryAdapter adapter;

    /**
     * The public constructor takes a ConstructorMarker that is ignored; FlurryAdapter passes null.
     */
    private BannerAdForwarder(FlurryAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    public BannerAdForwarder(FlurryAdapter adapter, ConstructorMarker ctorMarker)
    {
        this(adapter);
    }

    //Called when user clicks on the specified ad.
    @Override
    public void onBannerAdClicked(final BannerAd ad)
    {
        AdLog.info(FlurryAdapter.getTag(), "onBannerAdClicked received");

        // The listener is null until requestBannerAd stores it.
        if (FlurryAdapter.getBannerListener(adapter) != null) {
            FlurryAdapter.getBannerListener(adapter).onClick(adapter);
        }
    }

    // Called when ad content is received and is ready to be presented.
    @Override
    public void onBannerAdReceived(final BannerAd ad)
    {
        AdLog.info(FlurryAdapter.getTag(), "onBannerAdReceived received");

        // Showing is posted to the main looper. It is skipped if destroy has already cleared the
        // banner.
        if (FlurryAdapter.getBanner(adapter) != null && FlurryAdapter.getHandler(adapter) != null) {
            FlurryAdapter.getHandler(adapter).post(new ShowBannerTask(this));
        }

        if (FlurryAdapter.getBannerListener(adapter) != null) {
            FlurryAdapter.getBannerListener(adapter).onReceivedAd(adapter);
        }
    }

    //Called when ad content fails to be received by the specified ad.
    @Override
    public void onBannerAdContentFailedToReceive(final BannerAd ad, final AdErrorType errorType)
    {
        AdLog.info(FlurryAdapter.getTag(), "onBannerAdContentFailedToReceive received with error " + errorType);

        if (FlurryAdapter.getBannerListener(adapter) != null) {
            // convert returns the AdRequest.ErrorCode of the same name, or null for a null error
            // type.
            FlurryAdapter.getBannerListener(adapter).onFailedToReceiveAd(adapter, FlurryAdapter.getErrorConverter(adapter).convert(errorType));
        }

        // Called after notifying the listener. destroy stops both the banner and any interstitial
        // of this adapter.
        adapter.destroy();
    }

    //Called when user is transitioned from the application to another application.
    @Override
    public void onBannerAdApplicationExited(final BannerAd ad)
    {
        AdLog.info(FlurryAdapter.getTag(), "onBannerAdApplicationExited received");

        if (FlurryAdapter.getBannerListener(adapter) != null) {
            FlurryAdapter.getBannerListener(adapter).onLeaveApplication(adapter);
        }
    }

    //Called when user open ad content in response to click on the ad.
    @Override
    public void onBannerAdScreenOpened(final BannerAd ad)
    {
        AdLog.info(FlurryAdapter.getTag(), "onBannerAdScreenOpened received");

        if (FlurryAdapter.getBannerListener(adapter) != null) {
            FlurryAdapter.getBannerListener(adapter).onPresentScreen(adapter);
        }
    }

    //Called when user closes ad content screen. Allows advertising events to be tracked.
    @Override
    public void onBannerAdScreenClosed(final BannerAd ad)
    {
        AdLog.info(FlurryAdapter.getTag(), "onBannerAdScreenClosed received");

        if (FlurryAdapter.getBannerListener(adapter) != null) {
            FlurryAdapter.getBannerListener(adapter).onDismissScreen(adapter);
        }
    }

}
