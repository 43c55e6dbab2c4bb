/*
 * Opens the options menu through the activity and selects items by calling onOptionsItemSelected
 * directly, then reads the activity or screen that results. Which items are visible depends on the
 * current screen: about-us shows on the main menu, and slideshow shows only on list screens.
 * Titles follow the current language.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;

public class OptionsMenuTest extends GameTestCase {

    private Menu openMenu() {
        game.openOptionsMenu();
        idle(0);
        return shadowOf(game).getOptionsMenu();
    }

    /**
     * Takes the started activity off the queue, so each call reads only the activity started by
     * the item just selected.
     */
    private String started(Menu menu, int id) {
        game.onOptionsItemSelected(menu.findItem(id));
        return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void itemsOpenTheirScreens() {
        startToMainMenu();
        Menu menu = openMenu();
        assertTrue(menu.findItem(R.id.menu_about_us).isVisible());
        assertFalse(menu.findItem(R.id.menu_slideshow).isVisible());
        assertEquals(AboutActivity.class.getName(), started(menu, R.id.menu_about_us));
        assertEquals(HelpActivity.class.getName(), started(menu, R.id.menu_help));
        assertEquals(SettingsActivity.class.getName(), started(menu, R.id.menu_settings));

        game.onOptionsItemSelected(menu.findItem(R.id.menu_share_app));
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // More apps and exit both open Promo, but only exit's has finishGame set, which makes its
        // close finish the game.
        game.onOptionsItemSelected(menu.findItem(R.id.menu_more_apps));
        assertFalse(((Promo) game.getCurrentScreen()).finishGame);
        game.onOptionsItemSelected(menu.findItem(R.id.menu_exit));
        assertTrue(((Promo) game.getCurrentScreen()).finishGame);
    }

    @Test
    public void slideshowItemShowsOnListScreensAndFollowsItsState() {
        startToMainMenu();
        openList(110);
        Menu menu = openMenu();
        MenuItem slideshow = menu.findItem(R.id.menu_slideshow);
        assertTrue(slideshow.isVisible());
        assertFalse(menu.findItem(R.id.menu_about_us).isVisible());
        // The title reflects the current state, so selecting the item flips both the static flag
        // and the label.
        assertEquals("Slideshow off", slideshow.getTitle().toString());

        game.onOptionsItemSelected(slideshow);
        assertTrue(LearnWithFunApplication.slideshowOn);
        assertEquals("Slideshow on", slideshow.getTitle().toString());
    }

    @Test
    public void titlesFollowTheLanguage() {
        LearnWithFunApplication.language = "fr";
        startToMainMenu();
        Menu menu = openMenu();
        // The language is set before the start, so the titles come out in French.
        assertEquals("Aide", menu.findItem(R.id.menu_help).getTitle().toString());
        assertEquals("Quitter", menu.findItem(R.id.menu_exit).getTitle().toString());
    }
}
