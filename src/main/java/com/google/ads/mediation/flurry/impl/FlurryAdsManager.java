/*
 * Singleton wrapper around the static FlurryAds and FlurryAgent calls. It opens and closes
 * sessions for an AdProject, fetches, displays and removes ads in an AdSpaceLayout, and receives
 * the SDK's ad callbacks as its listener. Each callback carries an ad space name, which is looked
 * up in a map of AdSpaceEventListener entries filled by registerListener; a name with no entry is
 * logged and the event is dropped. Access to the map is synchronized, but the SDK calls are not.
 */
package com.google.ads.mediation.flurry.impl;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The FlurryAdsManager class manages the Flurry ads SDK: it starts and ends the sessions of ad projects,
 * fetches, shows and hides the ads of ad spaces, and hands each event of the SDK for an
 * ad space to the {@link AdSpaceEventListener} registered under its name.
 */
public final class FlurryAdsManager implements FlurryAdListener
{
    private static final String TAG = FlurryAdsManager.class.getSimpleName();
    /**
     * Created lazily in the synchronized getInstance, so the constructor, and with it
     * setAdListener, runs once on first use.
     */
    private static FlurryAdsManager instance;

    /**
     * Holds one listener per ad space name; registering a name again replaces the previous entry.
     */
    private final Map<String, AdSpaceEventListener> listeners = new HashMap<String, AdSpaceEventListener>();

    private FlurryAdsManager()
    {
        FlurryAds.setAdListener(this);
    }

    public static synchronized FlurryAdsManager getInstance()
    {
        if (instance == null) {
            instance = new FlurryAdsManager();
        }
        return instance;
    }

    public void startSession(AdProject project) throws SessionStartException
    {
        // Rejects a null or empty key before touching the SDK. AdSpace reports this exception as
        // INVALID_REQUEST.
        if (project.getKey() == null || project.getKey().length() == 0) {
            throw new SessionStartException("no project key");
        }
        AdLog.info(TAG, "start session for key: " + project.getKey());
        // Test ads are switched on or off before the session opens.
        FlurryAds.enableTestAds(project.isTestAdsEnabled());
        FlurryAgent.onStartSession(project.getContext(), project.getKey());
    }

    public void endSession(AdProject project)
    {
        AdLog.info(TAG, "end session for key: " + project.getKey());
        FlurryAgent.onEndSession(project.getContext());
    }

    public synchronized void registerListener(String adSpaceName, AdSpaceEventListener listener) throws ListenerRegistrationException
    {
        if (adSpaceName == null || adSpaceName.length() == 0) {
            throw new ListenerRegistrationException("no ad space name");
        }
        listeners.put(adSpaceName, listener);
    }

    public synchronized void unregisterListener(String adSpaceName, AdSpaceEventListener listener)
    {
        // Removes the entry only when it is the same instance. An ad space that stops after
        // another one registered the same name therefore leaves the newer listener in place.
        if (listeners.get(adSpaceName) == listener) {
            listeners.remove(adSpaceName);
        }
    }

    public void fetchAd(AdSpaceLayout layout)
    {
        FlurryAds.fetchAd(layout.getContext(), layout.getConfig().getAdSpaceName(), layout.getLayout());
    }

    public void removeAd(AdSpaceLayout layout)
    {
        FlurryAds.removeAd(layout.getContext(), layout.getConfig().getAdSpaceName(), layout.getLayout());
    }

    public void displayAd(AdSpaceLayout layout)
    {
        FlurryAds.displayAd(layout.getContext(), layout.getConfig().getAdSpaceName(), layout.getLayout());
    }

    public void hideAd(AdSpaceLayout layout)
    {
        // Hiding uses FlurryAds.removeAd, the same SDK call as removeAd above.
        FlurryAds.removeAd(layout.getContext(), layout.getConfig().getAdSpaceName(), layout.getLayout());
    }

    /**
     * Synchronized like register and unregister, so lookups and changes to the map do not
     * interleave.
     */
    private synchronized AdSpaceEventListener getListener(String adSpaceName)
    {
        AdSpaceEventListener listener = listeners.get(adSpaceName);
        if (listener == null) {
            AdLog.warn(TAG, "no listener for ad space: " + adSpaceName);
        }
        return listener;
    }

    @Override
    public void onAdClicked(String adSpace)
    {
        AdSpaceEventListener listener = getListener(adSpace);
        if (listener != null) {
            listener.onAdClicked(adSpace);
        }
    }

    @Override
    public void spaceDidReceiveAd(String adSpace)
    {
        AdSpaceEventListener listener = getListener(adSpace);
        if (listener != null) {
            listener.onAdContentReceived(adSpace);
        }
    }

    @Override
    public void spaceDidFailToReceiveAd(String adSpace)
    {
        AdSpaceEventListener listener = getListener(adSpace);
        if (listener != null) {
            // The SDK callback carries no reason, so every failure is reported as NO_FILL.
            listener.onAdContentFailedToReceive(adSpace, AdErrorType.NO_FILL);
        }
    }

    @Override
    public void onApplicationExit(String adSpace)
    {
        AdSpaceEventListener listener = getListener(adSpace);
        if (listener != null) {
            listener.onAdApplicationExited(adSpace);
        }
    }

    @Override
    public void onAdOpened(String adSpace)
    {
        AdSpaceEventListener listener = getListener(adSpace);
        if (listener != null) {
            listener.onAdScreenOpened(adSpace);
        }
    }

    @Override
    public void onAdClosed(String adSpace)
    {
        AdSpaceEventListener listener = getListener(adSpace);
        if (listener != null) {
            listener.onAdScreenClosed(adSpace);
        }
    }
}
