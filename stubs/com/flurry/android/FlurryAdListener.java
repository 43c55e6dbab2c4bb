/*
 * Stand-in for the Flurry ads SDK's listener: the events of an ad space, by its name.
 */
package com.flurry.android;

public interface FlurryAdListener {
    void onAdClicked(String adSpace);

    void spaceDidReceiveAd(String adSpace);

    void spaceDidFailToReceiveAd(String adSpace);

    void onApplicationExit(String adSpace);

    void onAdOpened(String adSpace);

    void onAdClosed(String adSpace);
}
