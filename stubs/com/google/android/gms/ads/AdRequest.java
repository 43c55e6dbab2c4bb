/*
 * Stand-in for the Google Play services ad request and its builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
