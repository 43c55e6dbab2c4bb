/*
 * Stand-in for the Google Play services ads banner size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
