/*
 * Stand-in for the legacy AdMob mediation SDK's ad request, as the SDK hands it to an adapter.
 */
package com.google.ads.mediation;

public class MediationAdRequest {
    private final boolean testing;

    public MediationAdRequest(boolean testing) {
        this.testing = testing;
    }

    public boolean isTesting() {
        return testing;
    }
}
