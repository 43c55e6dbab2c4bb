package com.google.ads.mediation.flurry.impl;

import com.google.ads.AdRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * The GenderConverter class is able to convert an AdRequest.Gender to a corresponding {@link TargetGender}. 
 * 大体类同 {@link ErrorCodeConverter}
 * </p>
 */
public final class GenderConverter
{
    /**
     * Built once when the class loads and shared by every converter; the map is unmodifiable, so
     * the mapping cannot change at run time.
     */
    private final static Map<AdRequest.Gender, TargetGender> genders = createGenders(); 

    /**
     * Converts an AdRequest.Gender to a corresponding {@link TargetGender}.
     * 
     * @param gender
     * 
     * @return the {@link TargetGender} that corresponds to the given gender
     */
    public TargetGender convert(AdRequest.Gender gender)
    {
        // Returns null for a null gender or for any gender without an entry in the map.
        return genders.get(gender);
    }
    
    private static Map<AdRequest.Gender, TargetGender> createGenders()
    {
        Map<AdRequest.Gender, TargetGender> map = new HashMap<AdRequest.Gender, TargetGender>();
        map.put(AdRequest.Gender.FEMALE, TargetGender.FEMALE);
        map.put(AdRequest.Gender.MALE, TargetGender.MALE);
        map.put(AdRequest.Gender.UNKNOWN, TargetGender.UNKNOWN);
        
        return Collections.unmodifiableMap(map);
    }
}
