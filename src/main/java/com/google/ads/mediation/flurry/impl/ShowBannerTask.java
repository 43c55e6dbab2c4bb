package com.google.ads.mediation.flurry.impl;

import com.google.ads.mediation.flurry.FlurryAdapter;

/**
 * The ShowBannerTask is posted to the adapter's handler when a banner ad is received.
 */

class ShowBannerTask implements Runnable
{
	final BannerAdForwarder bannerForwarder;
	
	ShowBannerTask(BannerAdForwarder bannerForwarder) 
	{
		this.bannerForwarder = bannerForwarder;
	}
	
	@Override
	public void run() 
	{
		// The banner is looked up when the task runs rather than when it is posted, and nothing is
		// shown if it is null by then.
		if (FlurryAdapter.getBanner(bannerForwarder.adapter) != null) {
			FlurryAdapter.getBanner(bannerForwarder.adapter).show();
		}
	}	
}
