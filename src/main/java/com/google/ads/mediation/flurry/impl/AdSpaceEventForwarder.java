/*
 * Receives FlurryAdsManager's events for one ad space and passes each to the AdSpace's weakly held
 * listener, with the AdSpace itself as the argument. An event is dropped if that listener is gone.
 */
package com.google.ads.mediation.flurry.impl;

final class AdSpaceEventForwarder implements AdSpaceEventListener
{
    final AdSpace adSpace;
    
    AdSpaceEventForwarder(AdSpace adSpace)
    {
        this.adSpace = adSpace;
    }

    @Override
    public void onAdClicked(String adSpaceTag)
    {
        AdLog.info(AdSpace.TAG, "onAdClicked received");
        
        // The listener is read afresh on each event, because it may have been collected since the
        // last one.
        AdSpaceListener listener = adSpace.listener.get();
        if (listener != null) {
            listener.onAdSpaceClicked(adSpace);
        }
    }
    
    @Override
    public void onAdContentReceived(String adSpaceTag)
    {
        AdLog.info(AdSpace.TAG, "onAdContentReceived received");
        
        AdSpaceListener listener = adSpace.listener.get();
        if (listener != null) {
            listener.onAdSpaceContentReceived(adSpace);
        }
    }

    @Override
    public void onAdContentFailedToReceive(String adSpaceTag, AdErrorType errorType)
    {
        AdLog.info(AdSpace.TAG, "onAdContentFailedToReceive received");
        
        AdSpaceListener listener = adSpace.listener.get();
        if (listener != null) {
            listener.onAdSpaceContentFailedToReceive(adSpace, errorType);
        }
        // A failed fetch also stops the ad space, which unregisters this forwarder and ends the
        // session. On the banner path, BannerAdForwarder has already called destroy, which stopped
        // the ad space, so started is false and this call does nothing.
        adSpace.stop();
    }

    @Override
    public void onAdApplicationExited(String adSpaceTag)
    {
        AdLog.info(AdSpace.TAG, "onAdApplicationExited received");
        
        AdSpaceListener listener = adSpace.listener.get();
        if (listener != null) {
            listener.onAdSpaceApplicationExited(adSpace);
        }
    }

    @Override
    public void onAdScreenOpened(String adSpaceTag)
    {
        AdLog.info(AdSpace.TAG, "onAdScreenOpened received");
        
        AdSpaceListener listener = adSpace.listener.get();
        if (listener != null) {
            listener.onAdSpaceScreenOpened(adSpace);
        }
    }
    
    @Override
    public void onAdScreenClosed(String adSpaceTag)
    {
        AdLog.info(AdSpace.TAG, "onAdScreenClosed received");
        
        AdSpaceListener listener = adSpace.listener.get();
        if (listener != null) {
            listener.onAdSpaceScreenClosed(adSpace);
        }
    }
}
