package com.google.ads.mediation.flurry.impl;

/**
 * The k enum lists the reasons why an ad space fails to receive ad content.
 */
public enum k
{
    INVALID_REQUEST,
    NETWORK_ERROR,
    NO_FILL,
    INTERNAL_ERROR
}
