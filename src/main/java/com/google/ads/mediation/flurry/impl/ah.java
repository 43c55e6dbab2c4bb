package com.google.ads.mediation.flurry.impl;

final class ah implements l
{
    final ae a;
    
    ah(ae adSpace)
    {
        this.a = adSpace;
    }

    @Override
    public void a(String adSpaceTag)
    {
        aj.a(ae.a, "onAdClicked received");
        
        ai listener = a.d.get();
        if (listener != null) {
            listener.a(a);
        }
    }
    
    @Override
    public void b(String adSpaceTag)
    {
        aj.a(ae.a, "onAdContentReceived received");
        
        ai listener = a.d.get();
        if (listener != null) {
            listener.b(a);
        }
    }

    @Override
    public void a(String adSpaceTag, k errorType)
    {
        aj.a(ae.a, "onAdContentFailedToReceive received");
        
        ai listener = a.d.get();
        if (listener != null) {
            listener.a(a, errorType);
        }
        a.c();
    }

    @Override
    public void c(String adSpaceTag)
    {
        aj.a(ae.a, "onAdApplicationExited received");
        
        ai listener = a.d.get();
        if (listener != null) {
            listener.c(a);
        }
    }

    @Override
    public void d(String adSpaceTag)
    {
        aj.a(ae.a, "onAdScreenOpened received");
        
        ai listener = a.d.get();
        if (listener != null) {
            listener.d(a);
        }
    }
    
    @Override
    public void e(String adSpaceTag)
    {
        aj.a(ae.a, "onAdScreenClosed received");
        
        ai listener = a.d.get();
        if (listener != null) {
            listener.e(a);
        }
    }
}
