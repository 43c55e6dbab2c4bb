/*
 * Finds the app's launcher activity through the package manager, builds it through setup and lets
 * it run for a set wall-clock time, advancing the main looper 20 ms for each 20 ms of real sleep.
 * The game is paused before its screen and frame buffer are read, and stopped and destroyed last.
 */
package com.soltemex.mobileapps.funforkids.implementation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.android.vending.billing.UnpaidBillingService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game with Robolectric as its host: mvn test -Dtest=GameLauncher [-Dseconds=N].
 * Does the host's part only (the store's billing binder, the media player's media info),
 * lets the game loop run, prints the current screen and writes the frame buffer to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameLauncher {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Every media source reports a duration of 1000 and no preparation delay, so music can be
        // prepared without real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Binding the in-app billing intent for the store's package connects to an
        // UnpaidBillingService.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"),
                new UnpaidBillingService(application));

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The launcher class comes from the manifest's launch intent and is cast to AndroidGame
        // below, so it must extend that class.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        AndroidGame game = (AndroidGame) controller.get();

        // Runs for the -Dseconds system property, 4 by default, which gives about 200 cycles of 20
        // ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 4);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Real sleep lets the game's own threads run, while idleFor advances the main looper's
            // clock by the same 20 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        controller.pause();

        System.out.println("Current screen: " + game.getCurrentScreen().getClass().getSimpleName());
        File screenshot = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            game.renderView.framebuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Frame buffer written to " + screenshot.getAbsolutePath());
        controller.stop().destroy();
    }
}
