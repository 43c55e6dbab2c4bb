package com.google.ads.mediation.flurry.impl;

import com.google.ads.mediation.flurry.FlurryAdapter;

/**
 * The c task is posted to the adapter's handler when a banner ad is received.
 */

class c implements Runnable
{
	final b a;
	
	c(b banner) 
	{
		this.a = banner;
	}
	
	@Override
	public void run() 
	{
		if (FlurryAdapter.b(a.a) != null) {
			FlurryAdapter.b(a.a).c();
		}
	}	
}
