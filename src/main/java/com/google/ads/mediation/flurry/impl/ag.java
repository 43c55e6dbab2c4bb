package com.google.ads.mediation.flurry.impl;

final class ag implements t
{
    final ae a;
    
    private final String b;
    
    ag(ae adSpace)
    {
        this.a = adSpace;
        b = ag.class.getSimpleName();
    }

    @Override
    public void a()
    {
        if (!a.j) 
        {
            aj.a(b, "start ad space: " + a.a().a());
            
            try {
                a.g.a(a.a().a(), a.h_2);
            } catch (n e) {
                aj.a(b, "failed to register listener for ad space notification", e);
    
                ai listener = a.d.get();
                if (listener != null) {
                    listener.a(a, k.INVALID_REQUEST);
                }
                return;
            } catch (Exception e) {
                aj.a(b, "failed to register listener for ad space notification", e);
    
                ai listener = a.d.get();
                if (listener != null) {
                    listener.a(a, k.INTERNAL_ERROR);
                }
                return;
            }
            a.g.a(a.c);
            
            a.j = true;
        }
    }

    @Override
    public void b()
    {
        if (a.j) {
            aj.a(b, "stop ad space: " + a.a().a());
            
            a.j = false;
    
            a.g.b(a.c);
            a.g.b(a.a().a(), a.h_2);
        }
    }
}
