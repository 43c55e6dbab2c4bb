package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.UnpaidBillingService;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;
import com.soltemex.mobileapps.funforkids.implementation.GameProbe;
import com.soltemex.mobileapps.funforkids.implementation.KeyboardHandler;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as the host does, and drives it through its render view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public abstract class GameTestCase {
    protected Application application;
    protected ActivityController<LearnWithFunGame> controller;
    protected LearnWithFunGame game;

    @Before
    public void setUpHost() {
        application = RuntimeEnvironment.getApplication();
        // Every media source reports 1000 ms length and no preparation delay, so music prepares
        // and plays at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // These statics outlive a test in the same JVM, so each test starts from these values.
        AndroidGame.isPaidVersion = false;
        AndroidGame.showAds = false;
        AndroidGame.lastShowToastLockedTime = null;
        KeyboardHandler.lockedButtonMenu = false;
        // Robolectric takes over a second to load the first vibration of a run,
        // which would turn a tap into a long press
        LearnWithFunApplication.vibratorOn = false;
        // By default the store is unpaid. A test binds another service before starting the game to
        // change that.
        bindBilling(new UnpaidBillingService(application));
    }

    @After
    public void stopGame() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The store app's part: the binder that the billing bind intent reaches. */
    protected void bindBilling(IInAppBillingService.Stub service) {
        // The intent is matched by action and store package, so the game's billing bind reaches
        // this binder.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), service);
    }

    /** Starts the activity and waits for the main menu. */
    protected void startToMainMenu() {
        controller = Robolectric.buildActivity(LearnWithFunGame.class).setup();
        game = controller.get();
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }

    protected void waitFor(BooleanSupplier condition) {
        // Allows 8 s of real time, because the game's own threads advance with the wall clock.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(10);
        }
        // One last idle so main-thread work posted by the final step runs too.
        idle(0);
    }

    /** Lets real time pass for the game's threads, and as much on the main looper's clock. */
    protected void idle(long millis) {
        // The first idle runs what is already posted. The clock then moves as far as real time
        // did, so delayed posts fire in step with the game threads.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touch down then up at a point of the 640x480 frame buffer, each taken by its own frame. */
    protected void touch(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void touch(int action, int x, int y) {
        Display display = game.getWindowManager().getDefaultDisplay();
        // Scales a frame-buffer point to the display. For example, on a 1280-wide display, x 386
        // becomes 772.5. The 0.5 keeps the point inside that frame-buffer pixel when it is scaled
        // back.
        float viewX = x * display.getWidth() / 640f + 0.5f;
        float viewY = y * display.getHeight() / 480f + 0.5f;
        game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, viewX, viewY, 0));
        // Waiting until the loop has taken the event keeps a down and an up in separate frames.
        waitFor(() -> GameProbe.inputTaken(game));
    }

    protected void key(int keyCode) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        waitFor(() -> GameProbe.inputTaken(game));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        waitFor(() -> GameProbe.inputTaken(game));
    }

    /** Touches a category button of the main menu and waits for its list. */
    protected ListScreen openList(int y) {
        // All category buttons share x 386. The y picks the category: 110 air, 187 land, 267
        // water, 343 all.
        touch(386, y);
        waitFor(() -> game.getCurrentScreen() instanceof ListScreen && game.listLayout.getAdapter() != null);
        return (ListScreen) game.getCurrentScreen();
    }
}
