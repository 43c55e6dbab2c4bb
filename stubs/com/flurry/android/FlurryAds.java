/*
 * Stand-in for the Flurry ads SDK. No ad server is reached: a fetch answers later on the
 * main thread with a blank ad view for the space; display adds that view to the layout and
 * remove takes it out again. A click on the view is reported as the ad's click.
 */
package com.flurry.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class FlurryAds {
    private static final String TAG = "FlurryAds";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Map<String, View> fetched = new HashMap<String, View>();
    private static FlurryAdListener listener;

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    public static void enableTestAds(boolean enabled) {
        Log.i(TAG, "test ads " + (enabled ? "on" : "off"));
    }

    public static void fetchAd(final Context context, final String adSpace, ViewGroup layout) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                View ad = new View(context);
                ad.setBackgroundColor(Color.LTGRAY);
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAdClicked(adSpace);
                        }
                    }
                });
                synchronized (fetched) {
                    fetched.put(adSpace, ad);
                }
                if (listener != null) {
                    listener.spaceDidReceiveAd(adSpace);
                }
            }
        });
    }

    public static void displayAd(Context context, String adSpace, ViewGroup layout) {
        View ad;
        synchronized (fetched) {
            ad = fetched.get(adSpace);
        }
        if (ad != null && ad.getParent() == null) {
            layout.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void removeAd(Context context, String adSpace, ViewGroup layout) {
        View ad;
        synchronized (fetched) {
            ad = fetched.remove(adSpace);
        }
        if (ad != null) {
            layout.removeView(ad);
        }
    }
}
