package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The v class is a banner ad: it runs an {@link ae} for its ad space and forwards the
 * ad space's events to its {@link y}.
 */
public final class v implements ai
{
    static final String a = v.class.getSimpleName();

    private final ae b;
    private final y c;

    public v(Context context, String key, q config, ViewGroup adSpaceLayout, y listener)
    {
        this.c = listener;
        this.b = new ae(context, key, config, adSpaceLayout, this);
    }

    /** Starts fetching ads. */
    public void a()
    {
        aj.a(a, "start");
        b.b();
    }

    /** Hides the ad and stops the ad space. */
    public void b()
    {
        aj.a(a, "stop");
        b.e();
        b.c();
    }

    /** Shows the received ad. */
    public void c()
    {
        b.d();
    }

    @Override
    public void a(ae adSpace)
    {
        c.a(this);
    }

    @Override
    public void b(ae adSpace)
    {
        c.b(this);
    }

    @Override
    public void a(ae adSpace, k errorType)
    {
        c.a(this, errorType);
    }

    @Override
    public void c(ae adSpace)
    {
        c.c(this);
    }

    @Override
    public void d(ae adSpace)
    {
        c.d(this);
    }

    @Override
    public void e(ae adSpace)
    {
        c.e(this);
    }
}
