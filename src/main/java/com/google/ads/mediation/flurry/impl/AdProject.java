package com.google.ads.mediation.flurry.impl;

import android.content.Context;

/**
 * The AdProject class is an ad project: the key that identifies it, with its context and test mode.
 */
public final class AdProject
{
    /**
     * Immutable. The key may be null or empty here; startSession rejects that.
     */
    private final Context context;
    private final String key;
    private final boolean testAdsEnabled;

    public AdProject(Context context, String key, boolean testAdsEnabled)
    {
        this.context = context;
        this.key = key;
        this.testAdsEnabled = testAdsEnabled;
    }

    public Context getContext()
    {
        return context;
    }

    public String getKey()
    {
        return key;
    }

    public boolean isTestAdsEnabled()
    {
        return testAdsEnabled;
    }
}
