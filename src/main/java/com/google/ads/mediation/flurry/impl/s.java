package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The s class is the layout that an ad space shows its ads in.
 */
public final class s
{
    private final Context a;
    private final q b;
    private final ViewGroup c;

    public s(Context context, q config, ViewGroup adSpaceLayout)
    {
        this.a = context;
        this.b = config;
        this.c = adSpaceLayout;
    }

    public Context a()
    {
        return a;
    }

    public q b()
    {
        return b;
    }

    public ViewGroup c()
    {
        return c;
    }
}
