package com.google.ads.mediation.flurry.impl;

import android.content.Context;

/**
 * The ad class starts and stops the ad project for a key.
 */
public final class ad
{
    private static final String a = ad.class.getSimpleName();
    
    private final h c;
    private final p b;
    
    private boolean d;
    
    /**
     * Creates a new instance of the class with given parameters.
     * 
     * @param context the context that is used to interact with Android system 
     * @param key the unique key that identifies this ad project
     */
    public ad(Context context, String key, boolean testAdsEnabled)
    {
        b = new p(context, key, testAdsEnabled);
        c = h.a();
    }

    public String a()
    {
        return b.b();
    }
    
    public void b() throws Exception
    {
        if (!d) {
            aj.a(a, "start project for key: " + a());
            c.a(b);
            
            d = true;
        }
    }

    public void c()
    {
        if (d) {
            aj.a(a, "stop project for key: " + a());
            d = false;
            
            c.b(b);
        }
    }
}
