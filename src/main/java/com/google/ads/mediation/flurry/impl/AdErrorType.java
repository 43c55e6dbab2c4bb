package com.google.ads.mediation.flurry.impl;

/**
 * The AdErrorType enum lists the reasons why an ad space fails to receive ad content.
 */
public enum AdErrorType
{
    /**
     * ErrorCodeConverter maps each constant to the AdRequest.ErrorCode of the same name; a new
     * constant needs an entry there.
     */
    INVALID_REQUEST,
    NETWORK_ERROR,
    NO_FILL,
    INTERNAL_ERROR
}
