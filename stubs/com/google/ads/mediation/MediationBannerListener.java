/*
 * Stand-in for the legacy AdMob mediation SDK's banner listener: the events an adapter reports.
 */
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {
    void onClick(MediationBannerAdapter adapter);

    void onReceivedAd(MediationBannerAdapter adapter);

    void onFailedToReceiveAd(MediationBannerAdapter adapter, AdRequest.ErrorCode error);

    void onLeaveApplication(MediationBannerAdapter adapter);

    void onPresentScreen(MediationBannerAdapter adapter);

    void onDismissScreen(MediationBannerAdapter adapter);
}
