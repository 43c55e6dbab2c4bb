package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The z class is an interstitial ad: it runs an {@link ae} for its ad space with an
 * {@link ab} as listener, which forwards the events to the {@link ac}.
 */
public final class z
{
    static final String a = z.class.getSimpleName();

    final ac d;

    private final ab b;
    private final ae c;

    public z(Context context, String key, q config, ViewGroup adSpaceLayout, ac listener)
    {
        this.d = listener;
        this.b = new ab(this);
        this.c = new ae(context, key, config, adSpaceLayout, b);
    }

    /** Starts fetching an ad. */
    public void a()
    {
        aj.a(a, "start");
        c.b();
    }

    /** Hides the ad and stops the ad space. */
    public void b()
    {
        aj.a(a, "stop");
        c.e();
        c.c();
    }

    /** Shows the received ad. */
    public void c()
    {
        c.d();
    }
}
