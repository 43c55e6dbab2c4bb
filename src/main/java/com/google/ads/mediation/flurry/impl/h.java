package com.google.ads.mediation.flurry.impl;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The h class manages the Flurry ads SDK: it starts and ends the sessions of ad projects,
 * fetches, shows and hides the ads of ad spaces, and hands each event of the SDK for an
 * ad space to the {@link l} registered under its name.
 */
public final class h implements FlurryAdListener
{
    private static final String a = h.class.getSimpleName();
    private static h b;

    private final Map<String, l> c = new HashMap<String, l>();

    private h()
    {
        FlurryAds.setAdListener(this);
    }

    public static synchronized h a()
    {
        if (b == null) {
            b = new h();
        }
        return b;
    }

    public void a(p project) throws m
    {
        if (project.b() == null || project.b().length() == 0) {
            throw new m("no project key");
        }
        aj.a(a, "start session for key: " + project.b());
        FlurryAds.enableTestAds(project.c());
        FlurryAgent.onStartSession(project.a(), project.b());
    }

    public void b(p project)
    {
        aj.a(a, "end session for key: " + project.b());
        FlurryAgent.onEndSession(project.a());
    }

    public synchronized void a(String adSpaceName, l listener) throws n
    {
        if (adSpaceName == null || adSpaceName.length() == 0) {
            throw new n("no ad space name");
        }
        c.put(adSpaceName, listener);
    }

    public synchronized void b(String adSpaceName, l listener)
    {
        if (c.get(adSpaceName) == listener) {
            c.remove(adSpaceName);
        }
    }

    public void a(s layout)
    {
        FlurryAds.fetchAd(layout.a(), layout.b().a(), layout.c());
    }

    public void b(s layout)
    {
        FlurryAds.removeAd(layout.a(), layout.b().a(), layout.c());
    }

    public void c(s layout)
    {
        FlurryAds.displayAd(layout.a(), layout.b().a(), layout.c());
    }

    public void d(s layout)
    {
        FlurryAds.removeAd(layout.a(), layout.b().a(), layout.c());
    }

    private synchronized l a(String adSpaceName)
    {
        l listener = c.get(adSpaceName);
        if (listener == null) {
            aj.c(a, "no listener for ad space: " + adSpaceName);
        }
        return listener;
    }

    @Override
    public void onAdClicked(String adSpace)
    {
        l listener = a(adSpace);
        if (listener != null) {
            listener.a(adSpace);
        }
    }

    @Override
    public void spaceDidReceiveAd(String adSpace)
    {
        l listener = a(adSpace);
        if (listener != null) {
            listener.b(adSpace);
        }
    }

    @Override
    public void spaceDidFailToReceiveAd(String adSpace)
    {
        l listener = a(adSpace);
        if (listener != null) {
            listener.a(adSpace, k.NO_FILL);
        }
    }

    @Override
    public void onApplicationExit(String adSpace)
    {
        l listener = a(adSpace);
        if (listener != null) {
            listener.c(adSpace);
        }
    }

    @Override
    public void onAdOpened(String adSpace)
    {
        l listener = a(adSpace);
        if (listener != null) {
            listener.d(adSpace);
        }
    }

    @Override
    public void onAdClosed(String adSpace)
    {
        l listener = a(adSpace);
        if (listener != null) {
            listener.e(adSpace);
        }
    }
}
