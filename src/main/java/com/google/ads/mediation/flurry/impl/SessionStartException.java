package com.google.ads.mediation.flurry.impl;

/**
 * Thrown by {@link FlurryAdsManager} when the session of an ad project cannot start.
 */
public class SessionStartException extends Exception
{
    /**
     * Checked exception: callers that start the session must catch or declare it.
     */
    public SessionStartException(String detailMessage)
    {
        super(detailMessage);
    }
}
