/*
 * Checks that writing each preference key applies its value to the static LearnWithFunApplication
 * fields at once. It then checks that the application's onCreate reads the stored values back
 * after the fields have been reset. It also checks that the preference screen's titles follow the
 * language.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsActivityTest extends GameTestCase {

    @Test
    public void changesTakeEffectAtOnceAndAgainAtTheNextStart() {
        // setUpHost turns vibration off, so it is turned on first to make the change to false
        // visible.
        LearnWithFunApplication.vibratorOn = true;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences preferences = settings.getPreferenceScreen().getSharedPreferences();
        preferences.edit().putString("language_option", "fr").commit();
        preferences.edit().putBoolean("slideshow_on_option", true).commit();
        // The interval is stored as a string and must come back as the int 10.
        preferences.edit().putString("slideshow_interval_option", "10").commit();
        preferences.edit().putBoolean("music_on_option", true).commit();
        preferences.edit().putBoolean("sound_on_option", false).commit();
        preferences.edit().putBoolean("text_on_option", false).commit();
        preferences.edit().putBoolean("vibrator_on_option", false).commit();
        assertSettings();

        // a new start reads them again
        LearnWithFunApplication.language = "en";
        LearnWithFunApplication.slideshowOn = false;
        LearnWithFunApplication.slideshowInterval = 5;
        LearnWithFunApplication.musicOn = false;
        LearnWithFunApplication.soundOn = true;
        LearnWithFunApplication.textOn = true;
        LearnWithFunApplication.vibratorOn = true;
        ((LearnWithFunApplication) application).onCreate();
        // Every field was set opposite to its stored value, so passing again shows that onCreate
        // rereads all seven keys.
        assertSettings();
    }

    /**
     * The values expected from the seven keys written above.
     */
    private void assertSettings() {
        assertEquals("fr", LearnWithFunApplication.language);
        assertTrue(LearnWithFunApplication.slideshowOn);
        assertEquals(10, LearnWithFunApplication.slideshowInterval);
        assertTrue(LearnWithFunApplication.musicOn);
        assertFalse(LearnWithFunApplication.soundOn);
        assertFalse(LearnWithFunApplication.textOn);
        assertFalse(LearnWithFunApplication.vibratorOn);
    }

    @Test
    public void preferenceScreenFollowsTheLanguage() {
        LearnWithFunApplication.language = "es";
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With Spanish set before the activity is built, the language preference's title is
        // "Idioma".
        assertEquals("Idioma", settings.getPreferenceScreen().findPreference("language_option").getTitle().toString());
    }
}
