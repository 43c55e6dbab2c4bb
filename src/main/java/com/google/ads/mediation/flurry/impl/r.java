package com.google.ads.mediation.flurry.impl;

/**
 * The r enum lists the genders that an ad request can target.
 */
public enum r
{
    FEMALE,
    MALE,
    UNKNOWN
}
