/*
 * Connects the AdMob mediation interfaces to the Flurry wrapper classes. Each request stores the
 * AdMob listener, builds a BannerAd or InterstitialAd from the server parameters and starts it,
 * and destroy stops both. Events come back through BannerAdForwarder and InterstitialAdForwarder,
 * which read this adapter's private state through the static accessors below. The adapter holds
 * one banner and one interstitial at a time, and a new request replaces the stored one.
 */
package com.google.ads.mediation.flurry;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.flurry.impl.AdLog;
import com.google.ads.mediation.flurry.impl.AdSpaceConfig;
import com.google.ads.mediation.flurry.impl.BannerAd;
import com.google.ads.mediation.flurry.impl.BannerAdForwarder;
import com.google.ads.mediation.flurry.impl.ErrorCodeConverter;
import com.google.ads.mediation.flurry.impl.InterstitialAd;
import com.google.ads.mediation.flurry.impl.InterstitialAdForwarder;

import java.util.Map;

/**
 * The FlurryAdapter class is the AdMob mediation adapter for Flurry ads. The AdMob SDK
 * creates it by name and requests banners and interstitials from it.
 */
public final class FlurryAdapter implements MediationBannerAdapter, MediationInterstitialAdapter
{
    /** Server parameter: the key of the Flurry ad project. */
    public static final String PROJECT_API_KEY = "projectApiKey";
    /** Server parameter: the name of the Flurry ad space. */
    public static final String AD_SPACE_NAME = "adSpaceName";

    private static final String TAG = FlurryAdapter.class.getSimpleName();

    /**
     * Bound to the main looper, so work the forwarders post through getHandler runs on the UI
     * thread. Showing a received banner is one such task.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Turns an AdErrorType into the AdRequest.ErrorCode passed to the AdMob listeners' failure
     * callbacks.
     */
    private final ErrorCodeConverter errorConverter = new ErrorCodeConverter();

    private MediationBannerListener bannerListener;
    private MediationInterstitialListener interstitialListener;
    /**
     * Holds the container the Flurry banner is placed in. A new one is created for each banner
     * request, so getBannerView returns null before the first request.
     */
    private FrameLayout bannerLayout;
    private BannerAd banner;
    private InterstitialAd interstitial;

    public static String getTag()
    {
        return TAG;
    }

    /**
     * These static accessors let the forwarders in the impl package read private fields. The
     * listeners are null before their first request, and the banner is also null after destroy.
     */
    public static MediationBannerListener getBannerListener(FlurryAdapter adapter)
    {
        return adapter.bannerListener;
    }

    public static BannerAd getBanner(FlurryAdapter adapter)
    {
        return adapter.banner;
    }

    public static Handler getHandler(FlurryAdapter adapter)
    {
        return adapter.handler;
    }

    public static ErrorCodeConverter getErrorConverter(FlurryAdapter adapter)
    {
        return adapter.errorConverter;
    }

    public static MediationInterstitialListener getInterstitialListener(FlurryAdapter adapter)
    {
        return adapter.interstitialListener;
    }

    @Override
    public void requestBannerAd(MediationBannerListener listener, Activity activity,
            Map<String, String> serverParameters, MediationAdRequest mediationAdRequest)
    {
        AdLog.info(TAG, "requestBannerAd");
        bannerListener = listener;
        bannerLayout = new FrameLayout(activity);
        // A missing projectApiKey or adSpaceName reaches AdSpace as null. The request then fails
        // with INVALID_REQUEST through the forwarder instead of throwing, because the session
        // rejects an empty key and listener registration rejects an empty name.
        banner = new BannerAd(activity, serverParameters.get(PROJECT_API_KEY),
                new AdSpaceConfig(serverParameters.get(AD_SPACE_NAME), mediationAdRequest.isTesting()),
                bannerLayout, new BannerAdForwarder(this, null));
        banner.start();
    }

    @Override
    public View getBannerView()
    {
        return bannerLayout;
    }

    @Override
    public void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
            Map<String, String> serverParameters, MediationAdRequest mediationAdRequest)
    {
        AdLog.info(TAG, "requestInterstitialAd");
        interstitialListener = listener;
        // The interstitial uses the activity's root content view as its layout rather than a
        // container of its own.
        interstitial = new InterstitialAd(activity, serverParameters.get(PROJECT_API_KEY),
                new AdSpaceConfig(serverParameters.get(AD_SPACE_NAME), mediationAdRequest.isTesting()),
                (ViewGroup) activity.findViewById(android.R.id.content), new InterstitialAdForwarder(this, null));
        interstitial.start();
    }

    @Override
    public void showInterstitial()
    {
        AdLog.info(TAG, "showInterstitial");
        // Does nothing when no interstitial was requested or destroy has already cleared it.
        if (interstitial != null) {
            interstitial.show();
        }
    }

    @Override
    public void destroy()
    {
        AdLog.info(TAG, "destroy");
        // Nulling each field after stop makes a second destroy a no-op. BannerAdForwarder also
        // calls destroy when a banner fails to load.
        if (banner != null) {
            banner.stop();
            banner = null;
        }
        if (interstitial != null) {
            interstitial.stop();
            interstitial = null;
        }
    }
}
