/*
 * Stand-in for the legacy AdMob mediation SDK's banner adapter interface.
 */
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface MediationBannerAdapter extends MediationAdapter {
    void requestBannerAd(MediationBannerListener listener, Activity activity,
            Map<String, String> serverParameters, MediationAdRequest mediationAdRequest);

    View getBannerView();
}
