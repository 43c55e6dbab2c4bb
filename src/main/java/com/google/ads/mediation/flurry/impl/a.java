package com.google.ads.mediation.flurry.impl;

/**
 * Marker parameter type for the public constructors of {@link b} and {@link d}.
 */
public class a
{
}
