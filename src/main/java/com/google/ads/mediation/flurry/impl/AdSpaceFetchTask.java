/*
 * Second stage of an AdSpace: start registers the ad space's event forwarder with FlurryAdsManager
 * under the ad space name and then fetches an ad, and stop removes the ad and unregisters. It
 * reads and writes AdSpace's package-private fields, including the adSpaceStarted flag that gates
 * show and hide.
 */
package com.google.ads.mediation.flurry.impl;

final class AdSpaceFetchTask implements AdSpaceTask
{
    final AdSpace adSpace;
    
    private final String tag;
    
    AdSpaceFetchTask(AdSpace adSpace)
    {
        this.adSpace = adSpace;
        tag = AdSpaceFetchTask.class.getSimpleName();
    }

    @Override
    public void start()
    {
        if (!adSpace.adSpaceStarted) 
        {
            AdLog.info(tag, "start ad space: " + adSpace.getConfig().getAdSpaceName());
            
            try {
                // Registration comes before the fetch so that events for this name find the
                // forwarder. A null or empty name throws ListenerRegistrationException, which is
                // reported as INVALID_REQUEST; no fetch happens and the flag stays false.
                adSpace.adsManager.registerListener(adSpace.getConfig().getAdSpaceName(), adSpace.eventListener);
            } catch (ListenerRegistrationException e) {
                AdLog.error(tag, "failed to register listener for ad space notification", e);
    
                AdSpaceListener listener = adSpace.listener.get();
                if (listener != null) {
                    listener.onAdSpaceContentFailedToReceive(adSpace, AdErrorType.INVALID_REQUEST);
                }
                return;
            } catch (Exception e) {
                AdLog.error(tag, "failed to register listener for ad space notification", e);
    
                AdSpaceListener listener = adSpace.listener.get();
                if (listener != null) {
                    listener.onAdSpaceContentFailedToReceive(adSpace, AdErrorType.INTERNAL_ERROR);
                }
                return;
            }
            adSpace.adsManager.fetchAd(adSpace.layout);
            
            adSpace.adSpaceStarted = true;
        }
    }

    @Override
    public void stop()
    {
        if (adSpace.adSpaceStarted) {
            AdLog.info(tag, "stop ad space: " + adSpace.getConfig().getAdSpaceName());
            
            adSpace.adSpaceStarted = false;
    
            adSpace.adsManager.removeAd(adSpace.layout);
            // Passes the same forwarder instance, which unregisterListener requires before it
            // removes the entry.
            adSpace.adsManager.unregisterListener(adSpace.getConfig().getAdSpaceName(), adSpace.eventListener);
        }
    }
}
