package com.google.ads.mediation.flurry.impl;

import com.google.ads.mediation.flurry.FlurryAdapter;

//    Banner消息Listener，将对应事件路由到AdapterListener以兼容AdMob SDK的定义，包括：<br>
//    点击Banner、Banner广告接收完成、Banner广告接收失败、离开应用、Banner打开浏览器、Banner关闭浏览器 

public final class b implements y
{
    final FlurryAdapter a;

    private b(FlurryAdapter adapter)
    {
        this.a = adapter;
    }
    
    public b(FlurryAdapter adapter, a ctorMarker)
    {
        this(adapter);
    }

    //Called when user clicks on the specified ad.
    @Override
    public void a(final v ad)
    {
        aj.a(FlurryAdapter.a(), "onBannerAdClicked received");

        if (FlurryAdapter.a(a) != null) {
            FlurryAdapter.a(a).onClick(a);
        }
    }

    // Called when ad content is received and is ready to be presented.
    @Override
    public void b(final v ad)
    {
        aj.a(FlurryAdapter.a(), "onBannerAdReceived received");

        if (FlurryAdapter.b(a) != null && FlurryAdapter.c(a) != null) {
            FlurryAdapter.c(a).post(new c(this));
        }

        if (FlurryAdapter.a(a) != null) {
            FlurryAdapter.a(a).onReceivedAd(a);
        }
    }

    //Called when ad content fails to be received by the specified ad.
    @Override
    public void a(final v ad, final k errorType)
    {
        aj.a(FlurryAdapter.a(), "onBannerAdContentFailedToReceive received with error " + errorType);

        if (FlurryAdapter.a(a) != null) {
            FlurryAdapter.a(a).onFailedToReceiveAd(a, FlurryAdapter.d(a).a(errorType));
        }

        a.destroy();
    }

    //Called when user is transitioned from the application to another application.
    @Override
    public void c(final v ad)
    {
        aj.a(FlurryAdapter.a(), "onBannerAdApplicationExited received");

        if (FlurryAdapter.a(a) != null) {
            FlurryAdapter.a(a).onLeaveApplication(a);
        }
    }

    //Called when user open ad content in response to click on the ad.
    @Override
    public void d(final v ad)
    {
        aj.a(FlurryAdapter.a(), "onBannerAdScreenOpened received");

        if (FlurryAdapter.a(a) != null) {
            FlurryAdapter.a(a).onPresentScreen(a);
        }
    }

    //Called when user closes ad content screen. Allows advertising events to be tracked.
    @Override
    public void e(final v ad)
    {
        aj.a(FlurryAdapter.a(), "onBannerAdScreenClosed received");

        if (FlurryAdapter.a(a) != null) {
            FlurryAdapter.a(a).onDismissScreen(a);
        }
    }

}
