/*
 * Exercises the list screen and its full-screen zoom view, driven by taps on the 640x480 frame and
 * by item clicks on game.listLayout. Clicking a free item switches the static ListScreen.gameState
 * from LIST to ZOOM, hides the list and shows the banner ad, then plays the item's name and its
 * vehicle sound. The bottom row of the zoom view steps between items, repeats the voice and zooms
 * out. An item's pixmap is loaded only when the item is shown, which is how the tests tell which
 * items the zoom view visited.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ListScreenTest extends GameTestCase {

    /**
     * Fails when no child is an AdView, so a missing banner is an error and is not read as a
     * hidden one.
     */
    private int adVisibility() {
        for (int i = 0; i < game.relativeLayout.getChildCount(); i++) {
            if (game.relativeLayout.getChildAt(i) instanceof AdView) {
                return game.relativeLayout.getChildAt(i).getVisibility();
            }
        }
        throw new AssertionError("no AdView");
    }

    @Test
    public void zoomViewMovesOverFreeItemsSpeaksAndZoomsOut() {
        startToMainMenu();
        ListScreen list = openList(267); // water: ship and ferry, the last two, are locked
        waitFor(() -> adVisibility() == View.GONE);
        // Position 8 is the last free water item, so stepping right must wrap past the locked
        // items 9 and 10 to item 0.
        game.listLayout.performItemClick(null, 8, 8);
        assertEquals(ListScreen.GameState.ZOOM, ListScreen.gameState);
        waitFor(() -> adVisibility() == View.VISIBLE && game.listLayout.getVisibility() != View.VISIBLE);
        waitFor(() -> list.voiceSound != null && list.vehicleSound != null); // name, then the vehicle

        touch(512, 442); // right, over the locked ones to the first
        waitFor(() -> Assets.water.get(0).pixmap != null);
        // Locked items are skipped and never loaded, so their pixmaps stay null.
        assertNull(Assets.water.get(9).pixmap);
        assertNull(Assets.water.get(10).pixmap);
        touch(128, 442); // left, back over the locked ones
        // Touching the left half of the picture steps left like the left button, here from item 8
        // to item 7.
        touch(100, 200); // the left half of the screen
        waitFor(() -> Assets.water.get(7).pixmap != null);
        assertNull(Assets.water.get(9).pixmap);

        // Clearing the field lets the wait below see the sound loaded again by the voice button.
        list.vehicleSound = null;
        touch(256, 442); // voice again
        waitFor(() -> list.vehicleSound != null);

        touch(384, 442); // zoom out
        waitFor(() -> ListScreen.gameState == ListScreen.GameState.LIST);
        // Zooming out must not turn showAds on; the banner is hidden again once the list returns.
        assertFalse(AndroidGame.showAds);
        waitFor(() -> adVisibility() == View.GONE && game.listLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void olderListScreensPlayTheVehicleSoundForTheItemOpenedAfterZoomOut() {
        startToMainMenu();
        // Opening the all list first loads every category, so each screen built below has items to
        // show.
        openList(343); // all: loads every category
        List<Function<Game, Screen>> screens = List.of(ListAirScreen::new, ListLandScreen::new,
                ListWaterScreen::new, ListAllScreen::new);
        for (Function<Game, Screen> screen : screens) {
            game.setScreen(screen.apply(game));
            for (int item = 0; item < 2; item++) {
                ShadowLog.clear();
                // Logs are cleared before each click, so the wait matches only this item's sound.
                game.listLayout.performItemClick(null, item, item);
                waitFor(() -> !ShadowLog.getLogsForTag("Total Sound").isEmpty()); // the vehicle, after its name
                touch(384, 442); // zoom out
                waitFor(() -> game.listLayout.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void slideshowAdvancesByItself() {
        // With the slideshow on and an interval of 1, the zoom view advances by itself, so opening
        // item 0 should load items 1 and then 2 without any tap.
        LearnWithFunApplication.slideshowOn = true;
        LearnWithFunApplication.slideshowInterval = 1;
        startToMainMenu();
        openList(110);
        game.listLayout.performItemClick(null, 0, 0);
        assertEquals("Slide show started", ShadowToast.getTextOfLatestToast());
        waitFor(() -> Assets.air.get(1).pixmap != null);
        waitFor(() -> Assets.air.get(2).pixmap != null);
    }

    @Test
    public void lockedItemOpensPurchaseDialogThatClosesOnItsCloseImage() {
        startToMainMenu();
        openList(110);
        // Item 7 of the air list is locked, so the click opens the purchase dialog and the state
        // stays LIST instead of zooming.
        game.listLayout.performItemClick(null, 7, 7);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ListScreen.GameState.LIST, ListScreen.gameState);

        dialog.findViewById(R.id.purchase_message_close).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void childLockBlocksHomeAndSoundUntilThreeQuickTaps() {
        startToMainMenu();
        openList(187);
        // Once locked, the home and sound taps are ignored; it takes three quick lock taps to
        // unlock, and two are not enough.
        touch(442, 442); // lock
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Child lock on! Tap lock button"));
        assertTrue(KeyboardHandler.lockedButtonMenu);
        touch(602, 442); // home
        touch(522, 442); // sound
        // Gives the ignored taps time to act if they were going to.
        idle(300);
        assertTrue(game.getCurrentScreen() instanceof ListScreen);
        assertTrue(LearnWithFunApplication.soundOn);

        touch(442, 442);
        touch(442, 442);
        assertTrue(KeyboardHandler.lockedButtonMenu);
        touch(442, 442);
        waitFor(() -> !KeyboardHandler.lockedButtonMenu);
        touch(522, 442);
        waitFor(() -> !LearnWithFunApplication.soundOn);
        touch(602, 442);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }
}
