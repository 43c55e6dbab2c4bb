/*
 * Holds the user's options in static fields shared by the whole process. onCreate runs before any
 * activity and replaces the field defaults with the values saved in the default SharedPreferences.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltemex.mobileapps.funforkids.implementation.FlurryHelper;

public class LearnWithFunApplication extends Application
{
	public static String language = "en";
	public static boolean musicOn = false;
	public static boolean soundOn = true;
	public static boolean textOn = true;
	public static boolean vibratorOn = true;
	public static boolean slideshowOn = false;
	public static int slideshowInterval = 5;
	/**
	 * These keep the music and sound values as loaded at startup, separate from musicOn and
	 * soundOn, which are public and can be changed elsewhere.
	 */
	public static boolean defaultMusicSetting = false;
	public static boolean defaultSoundSetting = true;
	public static boolean listScreenActive = false;
	public static int listScreen = 0;
	public static int timesOfExecution = 0;
	public static FlurryHelper flurry;

	@Override
	public void onCreate()
	{
		super.onCreate();

		// the saved settings, with the keys and defaults that SettingsActivity uses
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		language = preferences.getString("language_option", "en");
		slideshowOn = preferences.getBoolean("slideshow_on_option", false);
		// The interval is saved as a string, so parseInt turns "5" into 5; a saved value that
		// isn't an integer throws NumberFormatException here.
		slideshowInterval = Integer.parseInt(preferences.getString("slideshow_interval_option", "5"));
		musicOn = preferences.getBoolean("music_on_option", false);
		defaultMusicSetting = musicOn;
		soundOn = preferences.getBoolean("sound_on_option", true);
		defaultSoundSetting = soundOn;
		textOn = preferences.getBoolean("text_on_option", true);
		vibratorOn = preferences.getBoolean("vibrator_on_option", true);
	}
}
