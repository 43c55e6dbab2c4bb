package com.google.ads.mediation.flurry.impl;

/**
 * Thrown by {@link h} when no listener can be registered for an ad space.
 */
public class n extends Exception
{
    public n(String detailMessage)
    {
        super(detailMessage);
    }
}
