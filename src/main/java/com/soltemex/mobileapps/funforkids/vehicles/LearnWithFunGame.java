/*
 * Runs the vehicles game activity, unlocks paid content through in-app billing and drives its
 * localized options menu. On creation it binds to the Play Store billing service; once connected,
 * the service connection checks owned purchases, and a match on the product SKU sets isPaidVersion
 * and lets enabledAllItems clear needPurchase on every item in the Assets lists. Otherwise ads
 * start. purchaseProduct launches the buy flow with request code 9999, and onActivityResult
 * unlocks the same way on success. Menu methods read settings from the LearnWithFunApplication
 * held in lwfa.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnWithFunGame extends AndroidGame {
	LearnWithFunApplication lwfa;
	
	/**
	 * Billing binder proxy: null until onServiceConnected runs, and set back to null when the
	 * service disconnects; purchaseProduct calls through it.
	 */
	IInAppBillingService mService;
	
	/**
	 * Single product id compared against both the owned list and the purchase result's productId.
	 */
	String VEHICLE_PRODUCT_SKU = "com.soltemex.mobileapps.funforkids.vehicles.plus";
	
	Menu menu;
	Menu menu1;
	Menu menu2;

	/* Google Play In App Service */
	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Wraps the raw binder in the AIDL interface so the billing calls below can be made.
			mService = IInAppBillingService.Stub.asInterface(service);
			/** Checking Purchase */
			try {
				// Billing API version 3 and the "inapp" product type, with no continuation token.
				Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
				int response = ownedItems.getInt("RESPONSE_CODE");
				// Response code 0 means the query succeeded; any other code leaves the paid flag
				// untouched.
				if (response == 0) {
					ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					// The owned list is scanned in full, so a matching SKU anywhere in it unlocks
					// the items.
					for (int i = 0; i < ownedSkus.size(); ++i) {
						String sku = ownedSkus.get(i);
						if (sku.equals(VEHICLE_PRODUCT_SKU)) {
							
							/* Product Flags */
							Log.i("Vehicale App Product flag :", VEHICLE_PRODUCT_SKU);
							isPaidVersion = true;
							
							enabledAllItems();
						}

					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// Ads start only when no owned SKU matched and the flag was not already set, including
			// when the query threw a RemoteException.
			if (!isPaidVersion) {
				initAds();
			}
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		// The base class is set up first; binding afterwards means the purchase check can run only
		// once the activity exists.
		super.onCreate(savedInstanceState);
		/* Service in Application By Binding */
		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), mServiceConn,
				Context.BIND_AUTO_CREATE);
	}

	public void onDestroy() {
		super.onDestroy();
		if (mServiceConn != null) {
			// Releases the binding made in onCreate so the activity does not keep the service
			// connection after it is destroyed.
			unbindService(mServiceConn);
		}

	}

	public void purchaseProduct() {

		try {
			// Asks the service for a purchase intent for the product with an empty developer
			// payload.
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), VEHICLE_PRODUCT_SKU, "inapp", "");
			
			 int response = buyIntentBundle.getInt("RESPONSE_CODE");
	            // A nonzero code means the store cannot sell the item, so the user sees a toast
	            // instead of the purchase screen.
	            if (response == 0) {
	            	PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
					try {
						// Request code 9999 routes the result to onActivityResult; the three zeros
						// are the fill-in flag mask, flag values and extra flags.
						startIntentSenderForResult(pendingIntent.getIntentSender(), 9999, new Intent(), 0, 0, 0);
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					}
	            } else {
	            	Toast.makeText(getApplicationContext(), "Requested feature is not available on store yet.",  Toast.LENGTH_LONG).show();
	            }
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Only results from the purchase flow are handled; any other request code is ignored.
	    if (requestCode == 9999) {
	        int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
	        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

	        // Only RESULT_OK is acted on; a cancelled flow leaves the items locked.
	        if (resultCode == RESULT_OK) {

	            try {
	                // The purchase data is JSON, and its productId must equal the product SKU
	                // before anything is unlocked.
	                JSONObject jo = new JSONObject(purchaseData);
	                String sku = jo.getString("productId");
	            
	                if(sku.equals(VEHICLE_PRODUCT_SKU))
                {
                    Toast.makeText(LearnWithFunGame.this, "You have successfully bought new feature! Thank you.", Toast.LENGTH_LONG).show();
                    isPaidVersion = true;
                	enabledAllItems();
                }
	            }

	            catch (JSONException e) {
	                // Malformed purchase data shows a toast and leaves the paid flag unset.
	                Toast.makeText(this, "Failed to parse purchase data.", Toast.LENGTH_LONG).show();
	                e.printStackTrace();
	            }
	 
		
	    }
	}
	}
	
	/**
	 * Clears needPurchase on each item in the all, air, water and land lists, skipping any list
	 * that is still null.
	 */
	private void enabledAllItems(){
		
		if(Assets.all != null)
		for(int i=0; i< Assets.all.size(); i++){
			Assets.all.get(i).needPurchase = false;
		}
		
		if(Assets.air != null)
		for(int i=0; i< Assets.air.size(); i++){
			Assets.air.get(i).needPurchase = false;
		}
		
		if(Assets.water != null)
		for(int i=0; i< Assets.water.size(); i++){
			Assets.water.get(i).needPurchase = false;
		}
		
		if(Assets.land != null)
		for(int i=0; i< Assets.land.size(); i++){
			Assets.land.get(i).needPurchase = false;
		}
		
	}

	@Override
	public Screen getStartScreen() {
		// The game always begins on the splash screen.
		return new SplashScreen(this);
	}

	/**
	 * Caches the application object in lwfa so later menu callbacks can read its settings.
	 */
	protected LearnWithFunApplication getLearnWithFunApplication() {
		lwfa = (LearnWithFunApplication) getApplication();
		return lwfa;
	}

	/** Included for Menu Entry */

	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		this.menu = menu;
		MenuInflater inflater = getMenuInflater();
		// Chooses the menu resource by language code, for example "fr" inflates frmenu and any
		// other code such as "de" inflates the default menu.
		if (lwfa.language.equals("es")) {
			inflater.inflate(R.menu.esmenu, menu);
		} else if (lwfa.language.equals("fr")) {
			inflater.inflate(R.menu.frmenu, menu);
		} else {
			inflater.inflate(R.menu.menu, menu);
		}

		return true;
	}

	/** Following method used to set the Title of menu Items */
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Applies the chosen language to the default locale and updates the resource configuration
		// only when it differs, so the getString and title lookups below resolve in that language.
		Locale locale = new Locale(lwfa.language);
		Locale.setDefault(locale);
		Configuration config = getApplicationContext().getResources().getConfiguration();

		if (!config.locale.equals(locale)) {
			config.locale = locale;
			getApplicationContext().getResources().updateConfiguration(config,
					getApplicationContext().getResources().getDisplayMetrics());
		}

		// Titles are set again each time the menu is shown, so they follow the current language
		// setting.
		MenuItem menu_item_share = menu.findItem(R.id.menu_share_app);
		String shareAppText = getString(R.string.shareAppMenuItemText);
		menu_item_share.setTitle(shareAppText);

		menu.findItem(R.id.menu_more_apps).setTitle(R.string.moreAppsMenuItemText);
		menu.findItem(R.id.menu_settings).setTitle(R.string.settingsMenuItemText);
		menu.findItem(R.id.menu_help).setTitle(R.string.helpMenuItemText);
		menu.findItem(R.id.menu_exit).setTitle(R.string.exitMenuItemText);
		MenuItem menuItemAboutUs = menu.findItem(R.id.menu_about_us);
		menuItemAboutUs.setTitle(R.string.aboutUsMenuItemText);
		MenuItem menuItemSlideshow = menu.findItem(R.id.menu_slideshow);
		menuItemSlideshow.setTitle(R.string.slideshowMenuItemText);
		// The slideshow title becomes the on or off text from the current setting.
		if (lwfa.slideshowOn) {
			menuItemSlideshow.setTitle(R.string.slideshowMenuItemTextOn);
		} else {
			menuItemSlideshow.setTitle(R.string.slideshowMenuItemTextOff);
		}
		// On the list screen the slideshow toggle replaces About Us; elsewhere About Us is shown
		// instead.
		if (lwfa.listScreenActive) {
			menuItemAboutUs.setVisible(false);
			menuItemSlideshow.setVisible(true);
		} else {
			menuItemAboutUs.setVisible(true);
			menuItemSlideshow.setVisible(false);
		}
		return true;
	}

	/** This following method is called when a menu item is Selected. */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {
		// Refreshes lwfa before reading the vibrator and slideshow settings.
		lwfa = getLearnWithFunApplication();
		int id = menuitem.getItemId();
		if (id == R.id.menu_about_us) {
			if (lwfa.vibratorOn) {
				// Each action gives a short 20 ms vibration when vibration is enabled.
				getVibrator().vibrate(20);
			}
			Intent i = new Intent(this, AboutActivity.class);
			startActivity(i);
		} else if (id == R.id.menu_exit) {
			if (lwfa.vibratorOn) {
				getVibrator().vibrate(20);
			}
			// Promo is created with true for the exit path and with false for the more-apps path
			// below.
			setScreen(new Promo(this, true));
		} else if (id == R.id.menu_help) {
			if (lwfa.vibratorOn) {
				getVibrator().vibrate(20);
			}
			Intent i = new Intent(this, HelpActivity.class);
			startActivity(i);
		} else if (id == R.id.menu_more_apps) {
			if (lwfa.vibratorOn) {
				getVibrator().vibrate(20);
			}
			if (lwfa.vibratorOn) {
				getVibrator().vibrate(20);
			}

			setScreen(new Promo(this, false));

		} else if (id == R.id.menu_settings) {
			if (lwfa.vibratorOn) {
				getVibrator().vibrate(20);
			}
			Intent i = new Intent(this, SettingsActivity.class);
			startActivity(i);
		} else if (id == R.id.menu_share_app) {
			if (lwfa.vibratorOn)
				getVibrator().vibrate(20);

			// Plain-text ACTION_SEND opened through a chooser lets the user pick the app that
			// shares the store text.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			String str = ("Learn vehicles with fun\n\nhttps://market.android.com/details?id=com.soltemex.mobileapps.funforkids");
			intent.putExtra(Intent.EXTRA_TEXT, str);
			startActivity(Intent.createChooser(intent, "Share Fun For Kids!"));
		} else if (id == R.id.menu_slideshow) {
			if (lwfa.vibratorOn) {
				getVibrator().vibrate(20);
			}
			// Flips the slideshow setting on the application object and updates this item's title
			// at once to match.
			lwfa.slideshowOn = !lwfa.slideshowOn;
			if (lwfa.slideshowOn) {
				menuitem.setTitle(R.string.slideshowMenuItemTextOn);
			} else {
				menuitem.setTitle(R.string.slideshowMenuItemTextOff);
			}
		}
		// Returns true for every item, marking the selection as handled.
		return true;
	}

}
