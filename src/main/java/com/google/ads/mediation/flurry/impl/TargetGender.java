package com.google.ads.mediation.flurry.impl;

/**
 * The TargetGender enum lists the genders that an ad request can target.
 */
public enum TargetGender
{
    /**
     * Each constant has a counterpart in AdRequest.Gender, mapped by GenderConverter.
     */
    FEMALE,
    MALE,
    UNKNOWN
}
