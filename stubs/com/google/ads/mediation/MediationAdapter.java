/*
 * Stand-in for the legacy AdMob mediation SDK: what every mediation adapter offers.
 */
package com.google.ads.mediation;

public interface MediationAdapter {
    void destroy();
}
