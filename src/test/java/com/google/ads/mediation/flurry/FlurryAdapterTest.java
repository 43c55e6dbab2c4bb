/*
 * Checks the Flurry adapter against the AdMob listener calls under Robolectric. A banner is
 * received, shown, clicked and cleared by destroy. An empty key or ad-space name fails with
 * INVALID_REQUEST. An interstitial is received only after the main looper runs, and it is added to
 * the activity content when shown. Listeners are dynamic proxies that append each callback to one
 * shared event list.
 */
package com.google.ads.mediation.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlurryAdapterTest {
    private final List<String> events = new ArrayList<String>();
    private Activity activity;
    private ViewGroup content;
    private FlurryAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = (ViewGroup) activity.findViewById(android.R.id.content);
        adapter = new FlurryAdapter();
    }

    /** A listener of the AdMob SDK that records each call with its error code. */
    private <T> T recording(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> {
                    // Records the method name plus the second argument when there is one, so
                    // onFailedToReceiveAd(adapter, NO_FILL) becomes "onFailedToReceiveAd NO_FILL"
                    // while onReceivedAd(adapter) stays "onReceivedAd"; every proxied call returns
                    // null.
                    events.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
                    return null;
                }));
    }

    /**
     * Builds the server parameters the adapter reads: the project key and the ad-space name,
     * either of which a test may leave empty.
     */
    private Map<String, String> server(String key, String adSpace) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(FlurryAdapter.PROJECT_API_KEY, key);
        parameters.put(FlurryAdapter.AD_SPACE_NAME, adSpace);
        return parameters;
    }

    @Test
    public void bannerIsReceivedAndShownInItsLayout() {
        adapter.requestBannerAd(recording(MediationBannerListener.class), activity,
                server("KEY", "Banner"), new MediationAdRequest(true));
        // Runs the main looper so the receive callback and the queued show work complete before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onReceivedAd"), events);
        ViewGroup banner = (ViewGroup) adapter.getBannerView();
        assertEquals(1, banner.getChildCount());

        banner.getChildAt(0).performClick();
        assertEquals(List.of("onReceivedAd", "onClick"), events);
        adapter.destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void emptyKeyOrAdSpaceNameFailsAsInvalidRequestAndDestroys() {
        adapter.requestBannerAd(recording(MediationBannerListener.class), activity,
                server("", "Banner"), new MediationAdRequest(false));
        // For the banner, the failure is reported synchronously, before any looper idle, and the
        // adapter's banner is null afterwards.
        assertEquals(List.of("onFailedToReceiveAd " + AdRequest.ErrorCode.INVALID_REQUEST), events);
        assertNull(FlurryAdapter.getBanner(adapter));

        events.clear();
        adapter.requestInterstitialAd(recording(MediationInterstitialListener.class), activity,
                server("KEY", ""), new MediationAdRequest(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onFailedToReceiveAd " + AdRequest.ErrorCode.INVALID_REQUEST), events);
        // Showing after a failed request adds nothing to the activity content.
        adapter.showInterstitial();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void interstitialIsReceivedThenShown() {
        adapter.requestInterstitialAd(recording(MediationInterstitialListener.class), activity,
                server("KEY", "Interstitial"), new MediationAdRequest(false));
        // Requesting alone adds nothing to the content, and onReceivedAd is recorded only after
        // the looper idles.
        assertEquals(0, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onReceivedAd"), events);

        adapter.showInterstitial();
        assertEquals(1, content.getChildCount());
        // Destroy removes the shown interstitial from the content again.
        adapter.destroy();
        assertEquals(0, content.getChildCount());
    }
}
