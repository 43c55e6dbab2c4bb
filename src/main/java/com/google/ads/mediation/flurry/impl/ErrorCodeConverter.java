package com.google.ads.mediation.flurry.impl;

import com.google.ads.AdRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * The ErrorCodeConverter class is able to convert an {@link AdErrorType} to corresponding ErrorCode in {@link AdRequest.ErrorCode}.
 * </p>
 */
public final class ErrorCodeConverter
{
    /**
     * Built once when the class loads, shared by all instances, and unmodifiable.
     */
    private final static Map<AdErrorType, AdRequest.ErrorCode> errorCodes = createErrorCodes();

    /**
     * Converts an {@link AdErrorType} to corresponding ErrorCode.
     * 
     * @param errorType
     * 
     * @return AdRequest.ErrorCode that corresponds to the given error type
     */
    public AdRequest.ErrorCode convert(AdErrorType errorType) 
    {
        // Returns null for a null errorType or for any type without an entry.
        return errorCodes.get(errorType);
    }
    
    private static Map<AdErrorType, AdRequest.ErrorCode> createErrorCodes()
    {
        // Every AdErrorType needs an entry here, or convert returns null for it.
        Map<AdErrorType, AdRequest.ErrorCode> map = new HashMap<AdErrorType, AdRequest.ErrorCode>();
        map.put(AdErrorType.INVALID_REQUEST, AdRequest.ErrorCode.INVALID_REQUEST);
        map.put(AdErrorType.NETWORK_ERROR, AdRequest.ErrorCode.NETWORK_ERROR);
        map.put(AdErrorType.NO_FILL, AdRequest.ErrorCode.NO_FILL);
        map.put(AdErrorType.INTERNAL_ERROR, AdRequest.ErrorCode.INTERNAL_ERROR);
        
        return Collections.unmodifiableMap(map);
    }
}
