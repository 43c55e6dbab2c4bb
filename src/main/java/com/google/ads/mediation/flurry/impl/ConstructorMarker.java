package com.google.ads.mediation.flurry.impl;

/**
 * Marker parameter type for the public constructors of {@link BannerAdForwarder} and {@link InterstitialAdForwarder}.
 */
public class ConstructorMarker
{
}
