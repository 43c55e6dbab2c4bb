package com.google.ads.mediation.flurry.impl;

final class ab implements ai
{
    final z a;
    
    ab(z interstitial)
    {
        this.a = interstitial;
    }

    @Override
    public void a(ae adSpace)
    {
        aj.a(z.a, "onAdSpaceClicked received");
        aj.c(z.a, "onAdSpaceClicked received, but it is not expected for interstitials");
    }
    
    @Override
    public void b(ae adSpace)
    {
        aj.a(z.a, "onAdSpaceContentReceived received");
        
        if (a.d != null) {
            a.d.a(a);
        }
    }

    @Override
    public void a(ae adSpace, k errorType)
    {
        aj.a(z.a, "onAdSpaceContentFailedToReceive received");
        
        if (a.d != null) {
            a.d.a(a, errorType);
        }
        a.b();
    }

    @Override
    public void c(ae adSpace)
    {
        aj.a(z.a, "onAdSpaceApplicationExited received");
        
        if (a.d != null) {
            a.d.b(a);
        }
    }

    @Override
    public void d(ae adSpace)
    {
        aj.a(z.a, "onAdSpaceScreenOpened received");
        
        if (a.d != null) {
            a.d.c(a);
        }
    }
    
    @Override
    public void e(ae adSpace)
    {
        aj.a(z.a, "onAdSpaceScreenClosed received");
        
        if (a.d != null) {
            a.d.d(a);
        }
    }
}
