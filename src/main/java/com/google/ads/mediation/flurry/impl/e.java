package com.google.ads.mediation.flurry.impl;

import com.google.ads.AdRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * The e class is able to convert a {@link k} to corresponding ErrorCode in {@link AdRequest.ErrorCode}.
 * </p>
 */
public final class e
{
    private final static Map<k, AdRequest.ErrorCode> a = a();

    /**
     * Converts a {@link k} to corresponding ErrorCode.
     * 
     * @param errorType
     * 
     * @return AdRequest.ErrorCode that corresponds to the given error type
     */
    public AdRequest.ErrorCode a(k errorType) 
    {
        return a.get(errorType);
    }
    
    private static Map<k, AdRequest.ErrorCode> a()
    {
        Map<k, AdRequest.ErrorCode> map = new HashMap<k, AdRequest.ErrorCode>();
        map.put(k.INVALID_REQUEST, AdRequest.ErrorCode.INVALID_REQUEST);
        map.put(k.NETWORK_ERROR, AdRequest.ErrorCode.NETWORK_ERROR);
        map.put(k.NO_FILL, AdRequest.ErrorCode.NO_FILL);
        map.put(k.INTERNAL_ERROR, AdRequest.ErrorCode.INTERNAL_ERROR);
        
        return Collections.unmodifiableMap(map);
    }
}
