/*
 * Covers the main menu's buttons, each hit by touching its point on the 640x480 frame: the
 * category lists, sound, share, more apps, exit and buy, plus the back key. It also covers the
 * child lock, set either by a long press or by toggleChildLock. The lock is checked by showing
 * that share, more apps and buy then start nothing and leave the menu in place. Promo serves both
 * more apps and exit, and only when opened from exit does its close button finish the activity.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.soltemex.mobileapps.funforkids.implementation.AndroidPixmap;
import com.soltemex.mobileapps.funforkids.implementation.GameProbe;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainMenuScreenTest extends GameTestCase {

    @Test
    public void categoryOpensItsListWithLockedItemsMarked() {
        startToMainMenu();
        ListScreen list = openList(110);
        assertSame(Assets.air, list.mThings);
        assertSame(Assets.localizedAirTitles, list.mLocalizedTitles);
        assertEquals(View.VISIBLE, game.listLayout.getVisibility());
        assertTrue(game.listLayout.getAdapter() instanceof ImageAdapter);
        // The air list holds eight items.
        assertEquals(8, game.listLayout.getAdapter().getCount());

        ImageView free = (ImageView) game.listLayout.getAdapter().getView(0, null, game.listLayout);
        assertTrue(free.getDrawable() instanceof BitmapDrawable);
        ImageView locked = (ImageView) game.listLayout.getAdapter().getView(7, null, game.listLayout);
        assertTrue(Assets.air.get(7).needPurchase);
        // A locked item's image is a layer drawable whose second layer is the shared lock overlay
        // bitmap, while a free item's image is a plain bitmap drawable.
        LayerDrawable layers = (LayerDrawable) locked.getDrawable();
        assertSame(((AndroidPixmap) Assets.lockOverlayIcon).bitmap,
                ((BitmapDrawable) layers.getDrawable(1)).getBitmap());

        touch(602, 442); // home
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        openList(343); // all
        // The all list must be exactly the three categories joined.
        assertEquals(Assets.air.size() + Assets.water.size() + Assets.land.size(), Assets.all.size());
    }

    @Test
    public void soundButtonMutesAndRestoresMusicAndSound() {
        LearnWithFunApplication.musicOn = true;
        startToMainMenu();
        assertTrue(GameProbe.isPlaying(Assets.music));

        // One button drives both flags: turning it off stops the menu music and turning it on
        // restarts it.
        touch(522, 442);
        waitFor(() -> !GameProbe.isPlaying(Assets.music));
        assertFalse(LearnWithFunApplication.soundOn);
        assertFalse(LearnWithFunApplication.musicOn);
        assertFalse(GameProbe.isPlaying(Assets.music));

        touch(522, 442);
        waitFor(() -> GameProbe.isPlaying(Assets.music));
        assertTrue(LearnWithFunApplication.soundOn);
        assertTrue(LearnWithFunApplication.musicOn);
        assertTrue(GameProbe.isPlaying(Assets.music));
    }

    @Test
    public void shareOpensMailChooserAndChildLockBlocksShareMoreAppsAndBuy() {
        startToMainMenu();
        touch(442, 442);
        // The tap is handled by a later frame, so the test waits for the chooser, which wraps an
        // ACTION_SEND intent.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        game.toggleChildLock();
        touch(442, 442); // share
        touch(362, 442); // more apps
        touch(131, 427); // buy
        // Half a second gives any blocked action time to start an activity before the test asserts
        // that none did.
        idle(500);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void longPressTogglesChildLock() {
        startToMainMenu();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Holding the touch down for 1.2 seconds between down and up makes it a long press, which
        // turns the lock on.
        idle(1200);
        touch(MotionEvent.ACTION_UP, 100, 100);
        waitFor(() -> "Child lock on!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(game.getChildLock());

        // a short tap does not toggle it back
        touch(100, 100);
        idle(300);
        assertTrue(game.getChildLock());
    }

    @Test
    public void moreAppsOpensPromoWhoseIconsOpenLinksAndCloseReturns() {
        startToMainMenu();
        touch(362, 442);
        waitFor(() -> game.getCurrentScreen() instanceof Promo);
        // Tapping a promo icon opens its link with ACTION_VIEW.
        touch(88, 323);
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent link = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("http://ad.apps.fm/"));

        touch(625, 16);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        // Opened from more apps, the promo's close returns to the menu without finishing.
        assertFalse(game.isFinishing());
    }

    @Test
    public void exitShowsPromoWhoseCloseFinishes() {
        startToMainMenu();
        idle(1100); // the exit button works a second after the menu shows
        touch(602, 442);
        waitFor(() -> game.getCurrentScreen() instanceof Promo);
        // Opened from exit, the same close button finishes the activity.
        touch(625, 16);
        waitFor(() -> game.isFinishing());
    }

    @Test
    public void backKeyShowsButtonDisabledToastInCurrentLanguage() {
        startToMainMenu();
        key(KeyEvent.KEYCODE_BACK);
        waitFor(() -> "Button disabled.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(game.isFinishing());

        // Changing the static language mid-run makes the next toast French, and the back key still
        // leaves the promo in place.
        LearnWithFunApplication.language = "fr";
        touch(362, 442);
        waitFor(() -> game.getCurrentScreen() instanceof Promo);
        key(KeyEvent.KEYCODE_BACK);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("bouton d"));
        assertTrue(game.getCurrentScreen() instanceof Promo);
    }
}
