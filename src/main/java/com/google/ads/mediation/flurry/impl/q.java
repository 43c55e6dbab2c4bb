package com.google.ads.mediation.flurry.impl;

/**
 * The q class holds the settings of an ad space: its name and whether test ads are on.
 */
public final class q
{
    private final String a;
    private final boolean b;

    public q(String adSpaceName, boolean testAdsEnabled)
    {
        this.a = adSpaceName;
        this.b = testAdsEnabled;
    }

    public String a()
    {
        return a;
    }

    public boolean h()
    {
        return b;
    }
}
