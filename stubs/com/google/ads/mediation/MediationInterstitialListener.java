/*
 * Stand-in for the legacy AdMob mediation SDK's interstitial listener: the events an adapter reports.
 */
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {
    void onReceivedAd(MediationInterstitialAdapter adapter);

    void onFailedToReceiveAd(MediationInterstitialAdapter adapter, AdRequest.ErrorCode error);

    void onLeaveApplication(MediationInterstitialAdapter adapter);

    void onPresentScreen(MediationInterstitialAdapter adapter);

    void onDismissScreen(MediationInterstitialAdapter adapter);
}
