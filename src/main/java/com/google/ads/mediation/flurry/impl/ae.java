package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The ae class runs an ad space: it starts the ad project session, schedules the
 * ad space and forwards its events to an {@link ai}.
 */
public final class ae
{
    static final String a = ae.class.getSimpleName();
    
    final h g;
    final s c;
    final l h_2;
    final WeakReference<ai> d;
    
    private final ad b;
    private final o e;
    private final t f;
    
    private boolean i;
    boolean j;
    private Thread k_2; 
    
    public ae(Context context, String key, q config, ViewGroup adSpaceLayout, ai listener)
    {
        this.b = new ad(context, key, config.h());
        this.c = new s(context, config, adSpaceLayout);
        
        this.e = o.a();
        this.g = h.a();
        
        this.f = new ag(this);
        this.h_2 = new ah(this);
        this.d = new WeakReference<ai>(listener);
    }

    public q a() {
        return c.b();
    }
    
    public void b()
    {
        if (!i) {
            aj.a(a, "start");
            try {
                b.b();
            } catch (m e) {
                aj.a(a, "failed to start ad project session", e);
                
                ai listener = d.get();
                if (listener != null) {
                    listener.a(this, k.INVALID_REQUEST);
                }
                return;
            } catch (Exception e) {
                aj.a(a, "failed to start ad project session", e);
                
                ai listener = d.get();
                if (listener != null) {
                    listener.a(this, k.INTERNAL_ERROR);
                }
                return;
            }
            
            i = true;
            
            aj.a(a, "schedule ad space: " + a().a());
            this.e.a(a(), f);
        }
    }
    
    public void c()
    {
        if (i) {

            aj.a(a, "unschedule ad space: " + a().a());
            e.b(a(), f);
            
            i = false;
            
            aj.a(a, "stop");
            b.c();
        }
    }
    
    public void d() 
    {
        if (j) {
            aj.a(a, "show");
            
            k_2 = Thread.currentThread();
            g.c(c);
        }
    }
    
    public void e()
    {
        if (j) {
            aj.a(a, "hide");
            
            // only the thread that showed the ad space hides it
            if (k_2 == Thread.currentThread()) {
                g.d(c);
                k_2 = null;
            }
        }
    }
}
