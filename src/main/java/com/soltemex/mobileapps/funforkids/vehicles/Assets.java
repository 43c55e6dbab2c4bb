/*
 * Holds, in static fields, everything the game loads: images, the click sound, two music tracks, a
 * Hindi typeface, the Thing lists and the localized list titles. Every field except the four title
 * maps starts out null, so each must be read only after it has been loaded.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.graphics.Typeface;

import com.soltemex.mobileapps.funforkids.framework.Music;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Sound;

import java.util.ArrayList;
import java.util.HashMap;

public class Assets {
	public static Pixmap backgroundlistscreen;
	public static Pixmap backgroundmainmenuscreen;
	/**
	 * Main menu category images exist once for each of the suffixes en, es, fr and hi, and each
	 * has a matching hover variant.
	 */
	public static Pixmap backgroundmainmenuscreenair_en;
	public static Pixmap backgroundmainmenuscreenair_es;
	public static Pixmap backgroundmainmenuscreenair_fr;
	public static Pixmap backgroundmainmenuscreenair_hi;
	public static Pixmap backgroundmainmenuscreenairhover_en;
	public static Pixmap backgroundmainmenuscreenairhover_es;
	public static Pixmap backgroundmainmenuscreenairhover_fr;
	public static Pixmap backgroundmainmenuscreenairhover_hi;
	public static Pixmap backgroundmainmenuscreenall_en;
	public static Pixmap backgroundmainmenuscreenall_es;
	public static Pixmap backgroundmainmenuscreenall_fr;
	public static Pixmap backgroundmainmenuscreenall_hi;
	public static Pixmap backgroundmainmenuscreenallhover_en;
	public static Pixmap backgroundmainmenuscreenallhover_es;
	public static Pixmap backgroundmainmenuscreenallhover_fr;
	public static Pixmap backgroundmainmenuscreenallhover_hi;
	public static Pixmap backgroundmainmenuscreenland_en;
	public static Pixmap backgroundmainmenuscreenland_es;
	public static Pixmap backgroundmainmenuscreenland_fr;
	public static Pixmap backgroundmainmenuscreenland_hi;
	public static Pixmap backgroundmainmenuscreenlandhover_en;
	public static Pixmap backgroundmainmenuscreenlandhover_es;
	public static Pixmap backgroundmainmenuscreenlandhover_fr;
	public static Pixmap backgroundmainmenuscreenlandhover_hi;
	public static Pixmap backgroundmainmenuscreenwater_en;
	public static Pixmap backgroundmainmenuscreenwater_es;
	public static Pixmap backgroundmainmenuscreenwater_fr;
	public static Pixmap backgroundmainmenuscreenwater_hi;
	public static Pixmap backgroundmainmenuscreenwaterhover_en;
	public static Pixmap backgroundmainmenuscreenwaterhover_es;
	public static Pixmap backgroundmainmenuscreenwaterhover_fr;
	public static Pixmap backgroundmainmenuscreenwaterhover_hi;
	public static Pixmap backgroundsplashscreen;
	/**
	 * Buy buttons exist only for en, es and fr; there is no hi image.
	 */
	public static Pixmap buyNowButton_en;
	public static Pixmap buyNowButton_es;
	public static Pixmap buyNowButton_fr;
	public static Pixmap closePromo;
	public static Pixmap closePromoHover;
	public static Pixmap exitButton;
	public static Pixmap exitButtonHover;
	public static Pixmap homeButton;
	public static Pixmap homeButtonHover;
	/**
	 * Most buttons come as a pair: a normal pixmap and a Hover variant.
	 */
	public static Pixmap leftButton;
	public static Pixmap leftButtonHover;
	public static Pixmap lockButton;
	public static Pixmap lockButtonHover;
	/**
	 * ImageAdapter layers this icon over the thumbnail of every Thing that needs a purchase.
	 */
	public static Pixmap lockOverlayIcon;
	public static Pixmap more;
	public static Pixmap moreHover;
	public static Pixmap muteButton;
	public static Pixmap muteButtonHover;
	public static Pixmap promoIcon1;
	public static Pixmap promoIcon2;
	public static Pixmap promoIcon3;
	public static Pixmap promoIcon4;
	public static Pixmap promoScreen;
	/**
	 * Promo titles use the suffixes En, Es, Fr and Hi, not the underscore form used by the menu
	 * images.
	 */
	public static Pixmap promoTitleEn;
	public static Pixmap promoTitleEs;
	public static Pixmap promoTitleFr;
	public static Pixmap promoTitleHi;
	public static Pixmap rightButton;
	public static Pixmap rightButtonHover;
	public static Pixmap share;
	public static Pixmap shareHover;
	public static Pixmap soundButton;
	public static Pixmap soundButtonHover;
	public static Pixmap unlockButton;
	public static Pixmap unlockButtonHover;
	public static Pixmap voiceAgainButton;
	public static Pixmap voiceAgainButtonHover;
	public static Pixmap zoomOutButton;
	public static Pixmap zoomOutButtonHover;

	public static Sound blip;
	public static Music music;
	public static Music musicsplash;
	public static Typeface hindi;

	/**
	 * Lists of Thing, the item type that ImageAdapter shows as thumbnails.
	 */
	public static ArrayList<Thing> all;
	public static ArrayList<Thing> air;
	public static ArrayList<Thing> water;
	public static ArrayList<Thing> land;

	// list screen titles by language, filled by SplashScreen
	public static HashMap<String, Pixmap> localizedAirTitles = new HashMap<String, Pixmap>();
	/**
	 * The four title maps are created when the class loads, so unlike the other fields they are
	 * never null.
	 */
	public static HashMap<String, Pixmap> localizedAllTitles = new HashMap<String, Pixmap>();
	public static HashMap<String, Pixmap> localizedWaterTitles = new HashMap<String, Pixmap>();
	public static HashMap<String, Pixmap> localizedLandTitles = new HashMap<String, Pixmap>();
}
