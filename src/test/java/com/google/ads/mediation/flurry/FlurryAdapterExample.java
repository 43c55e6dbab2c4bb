/*
 * Drives the Flurry adapter the way the AdMob SDK would, under Robolectric, and prints each
 * listener callback it reports. One test requests a banner and an interstitial from adapters made
 * by reflection, runs the main looper so queued work completes, clicks the banner's ad, shows the
 * interstitial and then destroys both. The class itself is the banner and interstitial listener,
 * so each callback prints a line tagged with its ad kind.
 */
package com.google.ads.mediation.flurry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationAdapter;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.junit.runner.RunWith;

/**
 * Does the AdMob SDK's part for the Flurry adapter and prints what the adapter reports:
 * mvn test -Dtest=FlurryAdapterExample
 */
@RunWith(RobolectricTestRunner.class)
public class FlurryAdapterExample implements MediationBannerListener, MediationInterstitialListener {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> serverParameters = new HashMap<String, String>();
        // The same parameter map serves both requests; only the ad-space name is replaced before
        // the interstitial request.
        serverParameters.put(FlurryAdapter.PROJECT_API_KEY, "EXAMPLEPROJECTKEY");

        serverParameters.put(FlurryAdapter.AD_SPACE_NAME, "ExampleBanner");
        // Loaded by class name and cast to the banner interface, so only the AdMob mediation
        // interfaces are used to drive it.
        MediationBannerAdapter banner = (MediationBannerAdapter) adapterByName();
        banner.requestBannerAd(this, activity, serverParameters, new MediationAdRequest(true));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner.getBannerView());
        // Runs the work queued on the main looper, so callbacks and tasks posted there have
        // finished before the banner view is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bannerView = (ViewGroup) banner.getBannerView();
        System.out.println("banner view shows " + bannerView.getChildCount() + " ad");
        // Clicking the first child should reach onClick below; getChildAt returns null when the
        // banner view has no child, so this line then throws.
        bannerView.getChildAt(0).performClick();

        serverParameters.put(FlurryAdapter.AD_SPACE_NAME, "ExampleInterstitial");
        MediationInterstitialAdapter interstitial = (MediationInterstitialAdapter) adapterByName();
        interstitial.requestInterstitialAd(this, activity, serverParameters, new MediationAdRequest(true));
        shadowOf(Looper.getMainLooper()).idle();
        // Showing adds the interstitial to the activity's content, which the next line counts
        // together with the banner view already added there.
        interstitial.showInterstitial();
        System.out.println("interstitial shown: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount()
                + " views in the activity's content");

        banner.destroy();
        interstitial.destroy();
        // Reuses the banner view captured earlier, so the count shows whether destroy removed the
        // ad from it.
        System.out.println("destroyed; banner view shows " + bannerView.getChildCount() + " ad");
    }

    /**
     * Creates a fresh adapter for each request through its no-argument constructor; any lookup or
     * construction failure propagates out of the test.
     */
    private static MediationAdapter adapterByName() throws Exception {
        return (MediationAdapter) Class.forName("com.google.ads.mediation.flurry.FlurryAdapter")
                .getDeclaredConstructor().newInstance();
    }

    /**
     * Each listener callback prints only its name, prefixed by banner or interstitial, plus the
     * error code for failures.
     */
    public void onClick(MediationBannerAdapter adapter) {
        System.out.println("banner: onClick");
    }

    public void onReceivedAd(MediationBannerAdapter adapter) {
        System.out.println("banner: onReceivedAd");
    }

    public void onFailedToReceiveAd(MediationBannerAdapter adapter, AdRequest.ErrorCode error) {
        System.out.println("banner: onFailedToReceiveAd " + error);
    }

    public void onLeaveApplication(MediationBannerAdapter adapter) {
        System.out.println("banner: onLeaveApplication");
    }

    public void onPresentScreen(MediationBannerAdapter adapter) {
        System.out.println("banner: onPresentScreen");
    }

    public void onDismissScreen(MediationBannerAdapter adapter) {
        System.out.println("banner: onDismissScreen");
    }

    public void onReceivedAd(MediationInterstitialAdapter adapter) {
        System.out.println("interstitial: onReceivedAd");
    }

    public void onFailedToReceiveAd(MediationInterstitialAdapter adapter, AdRequest.ErrorCode error) {
        System.out.println("interstitial: onFailedToReceiveAd " + error);
    }

    public void onLeaveApplication(MediationInterstitialAdapter adapter) {
        System.out.println("interstitial: onLeaveApplication");
    }

    public void onPresentScreen(MediationInterstitialAdapter adapter) {
        System.out.println("interstitial: onPresentScreen");
    }

    public void onDismissScreen(MediationInterstitialAdapter adapter) {
        System.out.println("interstitial: onDismissScreen");
    }
}
