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
import com.google.ads.mediation.flurry.impl.a;
import com.google.ads.mediation.flurry.impl.aj;
import com.google.ads.mediation.flurry.impl.b;
import com.google.ads.mediation.flurry.impl.d;
import com.google.ads.mediation.flurry.impl.e;
import com.google.ads.mediation.flurry.impl.q;
import com.google.ads.mediation.flurry.impl.v;
import com.google.ads.mediation.flurry.impl.z;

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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final e errorConverter = new e();

    private MediationBannerListener bannerListener;
    private MediationInterstitialListener interstitialListener;
    private FrameLayout bannerLayout;
    private v banner;
    private z interstitial;

    public static String a()
    {
        return TAG;
    }

    public static MediationBannerListener a(FlurryAdapter adapter)
    {
        return adapter.bannerListener;
    }

    public static v b(FlurryAdapter adapter)
    {
        return adapter.banner;
    }

    public static Handler c(FlurryAdapter adapter)
    {
        return adapter.handler;
    }

    public static e d(FlurryAdapter adapter)
    {
        return adapter.errorConverter;
    }

    public static MediationInterstitialListener e(FlurryAdapter adapter)
    {
        return adapter.interstitialListener;
    }

    @Override
    public void requestBannerAd(MediationBannerListener listener, Activity activity,
            Map<String, String> serverParameters, MediationAdRequest mediationAdRequest)
    {
        aj.a(TAG, "requestBannerAd");
        bannerListener = listener;
        bannerLayout = new FrameLayout(activity);
        banner = new v(activity, serverParameters.get(PROJECT_API_KEY),
                new q(serverParameters.get(AD_SPACE_NAME), mediationAdRequest.isTesting()),
                bannerLayout, new b(this, (a) null));
        banner.a();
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
        aj.a(TAG, "requestInterstitialAd");
        interstitialListener = listener;
        interstitial = new z(activity, serverParameters.get(PROJECT_API_KEY),
                new q(serverParameters.get(AD_SPACE_NAME), mediationAdRequest.isTesting()),
                (ViewGroup) activity.findViewById(android.R.id.content), new d(this, (a) null));
        interstitial.a();
    }

    @Override
    public void showInterstitial()
    {
        aj.a(TAG, "showInterstitial");
        if (interstitial != null) {
            interstitial.c();
        }
    }

    @Override
    public void destroy()
    {
        aj.a(TAG, "destroy");
        if (banner != null) {
            banner.b();
            banner = null;
        }
        if (interstitial != null) {
            interstitial.b();
            interstitial = null;
        }
    }
}
