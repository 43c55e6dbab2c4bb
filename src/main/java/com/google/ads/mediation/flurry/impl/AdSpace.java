/*
 * Runs one ad space in two stages. First, start opens the ad project session; then the scheduler
 * starts an AdSpaceFetchTask, which registers the event forwarder and fetches an ad. The started
 * flag tracks the first stage, and adSpaceStarted, set by the task, tracks the second; show and
 * hide act only in the second. stop undoes the stages in reverse order.
 */
package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The AdSpace class runs an ad space: it starts the ad project session, schedules the
 * ad space and forwards its events to an {@link AdSpaceListener}.
 */
public final class AdSpace
{
    static final String TAG = AdSpace.class.getSimpleName();
    
    final FlurryAdsManager adsManager;
    final AdSpaceLayout layout;
    final AdSpaceEventListener eventListener;
    /**
     * Held weakly: once the listener is collected, events and failures are dropped without notice.
     */
    final WeakReference<AdSpaceListener> listener;
    
    private final AdProjectSession projectSession;
    private final AdSpaceScheduler scheduler;
    private final AdSpaceTask task;
    
    private boolean started;
    /**
     * Set and cleared by AdSpaceFetchTask once the listener is registered and the fetch is issued.
     */
    boolean adSpaceStarted;
    /**
     * Recorded by show and cleared by a matching hide.
     */
    private Thread showingThread; 
    
    public AdSpace(Context context, String key, AdSpaceConfig config, ViewGroup adSpaceLayout, AdSpaceListener listener)
    {
        this.projectSession = new AdProjectSession(context, key, config.isTestAdsEnabled());
        this.layout = new AdSpaceLayout(context, config, adSpaceLayout);
        
        this.scheduler = AdSpaceScheduler.getInstance();
        this.adsManager = FlurryAdsManager.getInstance();
        
        this.task = new AdSpaceFetchTask(this);
        this.eventListener = new AdSpaceEventForwarder(this);
        this.listener = new WeakReference<AdSpaceListener>(listener);
    }

    public AdSpaceConfig getConfig() {
        return layout.getConfig();
    }
    
    public void start()
    {
        if (!started) {
            AdLog.info(TAG, "start");
            // A null or empty key surfaces as SessionStartException and is reported as
            // INVALID_REQUEST, and any other failure as INTERNAL_ERROR. In both cases started
            // stays false, so start can be called again.
            try {
                projectSession.start();
            } catch (SessionStartException e) {
                AdLog.error(TAG, "failed to start ad project session", e);
                
                AdSpaceListener listener = this.listener.get();
                if (listener != null) {
                    listener.onAdSpaceContentFailedToReceive(this, AdErrorType.INVALID_REQUEST);
                }
                return;
            } catch (Exception e) {
                AdLog.error(TAG, "failed to start ad project session", e);
                
                AdSpaceListener listener = this.listener.get();
                if (listener != null) {
                    listener.onAdSpaceContentFailedToReceive(this, AdErrorType.INTERNAL_ERROR);
                }
                return;
            }
            
            started = true;
            
            AdLog.info(TAG, "schedule ad space: " + getConfig().getAdSpaceName());
            // The scheduler starts the task at once, which registers for this ad space's name and
            // fetches. Registration failures are reported through the listener rather than thrown.
            this.scheduler.start(getConfig(), task);
        }
    }
    
    public void stop()
    {
        if (started) {

            AdLog.info(TAG, "unschedule ad space: " + getConfig().getAdSpaceName());
            // Unscheduling first removes the ad and unregisters the forwarder while the session is
            // still open; the session is ended last.
            scheduler.stop(getConfig(), task);
            
            started = false;
            
            AdLog.info(TAG, "stop");
            projectSession.stop();
        }
    }
    
    public void show() 
    {
        if (adSpaceStarted) {
            AdLog.info(TAG, "show");
            
            showingThread = Thread.currentThread();
            adsManager.displayAd(layout);
        }
    }
    
    public void hide()
    {
        if (adSpaceStarted) {
            AdLog.info(TAG, "hide");
            
            // only the thread that showed the ad space hides it
            if (showingThread == Thread.currentThread()) {
                adsManager.hideAd(layout);
                showingThread = null;
            }
        }
    }
}
