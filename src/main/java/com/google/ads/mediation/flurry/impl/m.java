package com.google.ads.mediation.flurry.impl;

/**
 * Thrown by {@link h} when the session of an ad project cannot start.
 */
public class m extends Exception
{
    public m(String detailMessage)
    {
        super(detailMessage);
    }
}
