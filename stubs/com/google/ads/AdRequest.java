/*
 * Stand-in for the legacy AdMob SDK's ad request: its error codes and genders.
 */
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INVALID_REQUEST,
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    public enum Gender {
        UNKNOWN,
        MALE,
        FEMALE
    }
}
