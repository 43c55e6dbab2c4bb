package com.google.ads.mediation.flurry.impl;

import com.google.ads.AdRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * The f class is able to convert an AdRequest.Gender to a corresponding {@link r}. 
 * 大体类同 {@link e}
 * </p>
 */
public final class f
{
    private final static Map<AdRequest.Gender, r> a = a(); 

    /**
     * Converts an AdRequest.Gender to a corresponding {@link r}.
     * 
     * @param gender
     * 
     * @return the {@link r} that corresponds to the given gender
     */
    public r a(AdRequest.Gender gender)
    {
        return a.get(gender);
    }
    
    private static Map<AdRequest.Gender, r> a()
    {
        Map<AdRequest.Gender, r> map = new HashMap<AdRequest.Gender, r>();
        map.put(AdRequest.Gender.FEMALE, r.FEMALE);
        map.put(AdRequest.Gender.MALE, r.MALE);
        map.put(AdRequest.Gender.UNKNOWN, r.UNKNOWN);
        
        return Collections.unmodifiableMap(map);
    }
}
