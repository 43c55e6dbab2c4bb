/*
 * Shows the app's preferences from an XML resource chosen by language and mirrors each changed
 * preference into static fields of LearnWithFunApplication. The change listener is registered in
 * onResume and removed in onPause, so values are copied only while this screen is in front. Keys
 * it does not recognise are ignored.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import java.util.Locale;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	LearnWithFunApplication app;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		app = (LearnWithFunApplication)getApplication();
		
		// en and hi share the default preferences file, es and fr have their own, and any other
		// language adds no preferences.
		if(app.language.equals("en"))
			addPreferencesFromResource(R.xml.preferences);
		else if(app.language.equals("es"))
			addPreferencesFromResource(R.xml.espreferences);
		else if(app.language.equals("fr"))
			addPreferencesFromResource(R.xml.frpreferences);
		else if(app.language.equals("hi"))
			addPreferencesFromResource(R.xml.preferences);
	}
	
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
   {
		if (key.equals("language_option"))
		{
			// Stores the new language and makes it the default locale. It pushes the locale into
			// the app's resource configuration only when it differs from the current one.
			LearnWithFunApplication.language = sharedPreferences.getString(key, "en");
			
			Locale locale = new Locale(LearnWithFunApplication.language); 
			Locale.setDefault(locale);
		    Configuration config = getApplicationContext().getResources().getConfiguration();
		    if(!config.locale.equals(locale)) 
		    { 
		       config.locale = locale; 
		       getApplicationContext().getResources().updateConfiguration(config, null);     
		    }			
		}		
		else if (key.equals("slideshow_on_option"))
		{
			boolean slideshowOn = sharedPreferences.getBoolean(key, false);
			if(slideshowOn)
				LearnWithFunApplication.slideshowOn = true;
			else
				LearnWithFunApplication.slideshowOn = false;		
		}
		else if (key.equals("slideshow_interval_option"))
		{
			// The interval is stored as a string and must parse as an integer; an empty or missing
			// value makes parseInt throw.
			LearnWithFunApplication.slideshowInterval = Integer.parseInt(sharedPreferences.getString(key, ""));	
		}
		else if (key.equals("music_on_option"))
		{
			// Music and sound update both the current flag and its default counterpart; when the
			// key is missing, music defaults off while sound, text and vibration default on.
			boolean musicOn = sharedPreferences.getBoolean(key, false);
			if(musicOn)
			{
				LearnWithFunApplication.musicOn = true;
				LearnWithFunApplication.defaultMusicSetting = true;
			}
			else
			{
				LearnWithFunApplication.musicOn = false;
				LearnWithFunApplication.defaultMusicSetting = false;
			}
		}
		else if (key.equals("sound_on_option"))
		{
			boolean soundOn = sharedPreferences.getBoolean(key, true);
			if(soundOn)		
			{
				LearnWithFunApplication.soundOn = true;
				LearnWithFunApplication.defaultSoundSetting = true;
			}
			else
			{
				LearnWithFunApplication.soundOn = false;
				LearnWithFunApplication.defaultSoundSetting = false;
			}
		}
		else if (key.equals("text_on_option"))
		{
			boolean textOn = sharedPreferences.getBoolean(key, true);
			if(textOn)		
				LearnWithFunApplication.textOn = true;
			else
				LearnWithFunApplication.textOn = false;
		}
		else if (key.equals("vibrator_on_option"))
		{
			boolean vibrator = sharedPreferences.getBoolean(key, true);
			if(vibrator)		
				LearnWithFunApplication.vibratorOn = true;
			else
				LearnWithFunApplication.vibratorOn = false;			
		}
    }
   
    @Override
    protected void onResume() 
    {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }	
}
