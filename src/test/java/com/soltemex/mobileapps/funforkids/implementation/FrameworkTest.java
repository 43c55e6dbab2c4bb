/*
 * Tests the Android game framework under Robolectric: the frame time passed to screens, the end of
 * the game's nested threads with the activity, touch scaling, key handling, failures on missing
 * assets and replaying music after stop. The game-level tests build on GameTestCase's started game
 * and its idle and waitFor helpers, while the input, asset and music tests build their own
 * activity.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.soltemex.mobileapps.funforkids.framework.Graphics.PixmapFormat;
import com.soltemex.mobileapps.funforkids.framework.Input;
import com.soltemex.mobileapps.funforkids.framework.Music;
import com.soltemex.mobileapps.funforkids.framework.Screen;
import com.soltemex.mobileapps.funforkids.vehicles.GameTestCase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FrameworkTest extends GameTestCase {

    /**
     * Records the last deltaTime given to update and flags any present call whose deltaTime
     * differs from it, checking that both see the same value each frame.
     */
    static class TimedScreen extends Screen {
        /**
         * Volatile so that the test thread sees writes from the thread that runs the frames.
         */
        volatile float updated = -1;
        volatile boolean presentedOther = false;

        TimedScreen(AndroidGame game) {
            super(game);
        }

        public void update(float deltaTime) {
            updated = deltaTime;
        }

        public void present(float deltaTime) {
            if (deltaTime != updated)
                presentedOther = true;
        }

        public void pause() {
        }

        public void resume() {
        }

        public void dispose() {
        }
    }

    @Test
    public void screensGetTheSecondsSinceTheLastReset() {
        startToMainMenu();
        TimedScreen screen = new TimedScreen(game);
        game.setScreen(screen);
        game.renderView.resetStartTime();
        idle(600);
        // After idling, update's deltaTime lies between 0.5 and 3 seconds and within 0.5 of the
        // view's own getDeltaTime.
        assertTrue(screen.updated >= 0.5f && screen.updated < 3f);
        assertEquals(game.renderView.getDeltaTime(), screen.updated, 0.5f);
        // setScreen's update(0) on this thread can fall between a frame's update and present
        screen.presentedOther = false;
        game.renderView.resetStartTime();
        // A second reset drops deltaTime back below 0.5, and no frame in between presented a value
        // other than the one it updated with.
        waitFor(() -> screen.updated < 0.5f);
        assertFalse(screen.presentedOther);
    }

    @Test
    public void triggerThreadEndsWithTheActivity() {
        startToMainMenu();
        // Pausing, stopping and destroying the activity must end every thread whose class is
        // nested in AndroidGame; waitFor retries until none is left.
        controller.pause().stop().destroy();
        controller = null;
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(AndroidGame.class.getName() + "$")));
    }

    @Test
    public void touchesAreScaledToTheFrameBufferAndDeliveredOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // Scale factors 2 and 0.5 turn the touch at (100, 80) into (200, 40) and the one at (120,
        // 90) into (240, 45).
        AndroidInput input = new AndroidInput(activity, view, 2f, 0.5f);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 90, 0));

        List<Input.TouchEvent> touches = input.getTouchEvents();
        // Only down and up are recorded; the move in between yields no event.
        assertEquals(2, touches.size());
        assertEquals(Input.TouchEvent.TOUCH_DOWN, touches.get(0).type);
        assertEquals(200, touches.get(0).x);
        assertEquals(40, touches.get(0).y);
        assertEquals(Input.TouchEvent.TOUCH_UP, touches.get(1).type);
        assertEquals(240, touches.get(1).x);
        assertEquals(45, touches.get(1).y);
        // getTouchEvents hands out each event once, so a second call returns an empty list.
        assertTrue(input.getTouchEvents().isEmpty());
    }

    @Test
    public void menuKeyIsTheGamesOnlyWhileLockedAndBackAlways() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        AndroidInput input = new AndroidInput(activity, view, 1f, 1f);
        // Menu down is not consumed while the lock is off, menu up is consumed while it is on, and
        // back up is consumed with the lock off, yet all three are recorded.
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        // A static flag, so it is set back to false two lines below.
        KeyboardHandler.lockedButtonMenu = true;
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        KeyboardHandler.lockedButtonMenu = false;
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));

        List<Input.KeyEvent> keys = input.getKeyEvents();
        assertEquals(3, keys.size());
        assertEquals(Input.KeyEvent.KEY_DOWN, keys.get(0).type);
        assertEquals(KeyEvent.KEYCODE_MENU, keys.get(1).keyCode);
        assertEquals(Input.KeyEvent.KEY_UP, keys.get(1).type);
        assertTrue(input.getKeyEvents().isEmpty());
    }

    @Test
    public void missingAssetsFailLoudly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each loader is asked for an asset that is not there and must throw RuntimeException.
        AndroidGraphics graphics = new AndroidGraphics(activity.getAssets(),
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        assertThrows(RuntimeException.class, () -> graphics.newPixmap("missing.png", PixmapFormat.ARGB8888));
        AndroidAudio audio = new AndroidAudio(activity);
        assertThrows(RuntimeException.class, () -> audio.newSound("missing.ogg"));
        assertThrows(RuntimeException.class, () -> audio.newMusic("missing.mp3"));
    }

    @Test
    public void musicPlaysAgainAfterStop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Music music = new AndroidAudio(activity).newMusic("music.mp3");
        // Play, stop, play again: the second play succeeds only because AndroidMusic prepares the
        // player anew after stop.
        music.play();
        assertTrue(GameProbe.isPlaying(music));
        music.stop();
        assertFalse(GameProbe.isPlaying(music));
        music.play();
        assertTrue(GameProbe.isPlaying(music));
    }
}
