package com.google.ads.mediation.flurry.impl;

/**
 * Thrown by {@link FlurryAdsManager} when no listener can be registered for an ad space.
 */
public class ListenerRegistrationException extends Exception
{
    /**
     * Checked exception: callers of the registration must catch or declare it.
     */
    public ListenerRegistrationException(String detailMessage)
    {
        super(detailMessage);
    }
}
