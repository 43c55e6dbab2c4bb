/*
 * Stand-in for the legacy AdMob mediation SDK's interstitial adapter interface.
 */
package com.google.ads.mediation;

import android.app.Activity;

import java.util.Map;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
            Map<String, String> serverParameters, MediationAdRequest mediationAdRequest);

    void showInterstitial();
}
