package com.google.ads.mediation.flurry.impl;

/**
 * The AdSpaceConfig class holds the settings of an ad space: its name and whether test ads are on.
 */
public final class AdSpaceConfig
{
    private final String adSpaceName;
    private final boolean testAdsEnabled;

    /**
     * The name may be null; registerListener rejects a null or empty name.
     */
    public AdSpaceConfig(String adSpaceName, boolean testAdsEnabled)
    {
        this.adSpaceName = adSpaceName;
        this.testAdsEnabled = testAdsEnabled;
    }

    public String getAdSpaceName()
    {
        return adSpaceName;
    }

    public boolean isTestAdsEnabled()
    {
        return testAdsEnabled;
    }
}
