/*
 * Starts a Flurry analytics session when constructed and logs events that each carry a single
 * key-value parameter.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryHelper {
    private static final String FLURRY_API_KEY = "XXXXXXXXXXXXXXXXXXXX";

    public FlurryHelper(Context context) {
        // Each FlurryHelper constructed starts another session.
        FlurryAgent.onStartSession(context, FLURRY_API_KEY);
    }

    public void sendLog(String event, String parameter, String value) {
        Map<String, String> parameters = new HashMap<String, String>();
        // A fresh map is built on every call, so each event carries only this one parameter.
        parameters.put(parameter, value);
        FlurryAgent.logEvent(event, parameters);
    }
}
