package com.google.ads.mediation.flurry.impl;

/**
 * The o class schedules ad spaces: it starts and stops them.
 */
public final class o
{
    private static final String a = o.class.getSimpleName();
    private static final o b = new o();

    public static o a()
    {
        return b;
    }

    public void a(q config, t adSpace)
    {
        aj.a(a, "start scheduled ad space: " + config.a());
        adSpace.a();
    }

    public void b(q config, t adSpace)
    {
        aj.a(a, "stop scheduled ad space: " + config.a());
        adSpace.b();
    }
}
