package com.google.ads.mediation.flurry.impl;

import android.content.Context;

/**
 * The p class is an ad project: the key that identifies it, with its context and test mode.
 */
public final class p
{
    private final Context a;
    private final String b;
    private final boolean c;

    public p(Context context, String key, boolean testAdsEnabled)
    {
        this.a = context;
        this.b = key;
        this.c = testAdsEnabled;
    }

    public Context a()
    {
        return a;
    }

    public String b()
    {
        return b;
    }

    public boolean c()
    {
        return c;
    }
}
