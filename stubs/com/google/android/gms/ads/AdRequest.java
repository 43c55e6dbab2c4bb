/*
 * Stand-in for the Google Play services ad request and its builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private final boolean childDirected;

    private AdRequest(Builder builder) {
        this.childDirected = builder.childDirected;
    }

    public static final class Builder {
        private boolean childDirected;

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
