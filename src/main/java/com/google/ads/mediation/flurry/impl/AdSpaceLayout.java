package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The AdSpaceLayout class is the layout that an ad space shows its ads in.
 */
public final class AdSpaceLayout
{
    private final Context context;
    private final AdSpaceConfig config;
    private final ViewGroup layout;

    /**
     * The SDK fetches, displays and removes ads in this container; for interstitials it is the
     * activity's content view.
     */
    public AdSpaceLayout(Context context, AdSpaceConfig config, ViewGroup adSpaceLayout)
    {
        this.context = context;
        this.config = config;
        this.layout = adSpaceLayout;
    }

    public Context getContext()
    {
        return context;
    }

    public AdSpaceConfig getConfig()
    {
        return config;
    }

    public ViewGroup getLayout()
    {
        return layout;
    }
}
