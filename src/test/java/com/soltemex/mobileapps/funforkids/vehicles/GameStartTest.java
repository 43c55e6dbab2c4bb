/*
 * Follows a start from scratch. The splash screen plays its own music and holds for about two
 * seconds, then gives way to the main menu, whose music replaces the splash's. A FlurryAgent log
 * entry then reports the language in use.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltemex.mobileapps.funforkids.implementation.GameProbe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class GameStartTest extends GameTestCase {

    @Test
    public void splashPlaysMusicThenMainMenuFollowsAndLanguageIsLogged() {
        LearnWithFunApplication.musicOn = true;
        // the host's first start in a JVM takes seconds: a throwaway game pays for it
        startToMainMenu();
        // The warm-up game is torn down and its logs cleared, so only the second start is judged.
        controller.pause().stop().destroy();
        ShadowLog.clear();

        controller = Robolectric.buildActivity(LearnWithFunGame.class).setup();
        game = controller.get();
        assertTrue(game.getCurrentScreen() instanceof SplashScreen);
        assertTrue(GameProbe.isPlaying(Assets.musicsplash));
        // One second in, the splash must still be up.
        idle(1000);
        assertTrue("the splash stays about 2 s", game.getCurrentScreen() instanceof SplashScreen);

        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        assertFalse(GameProbe.isPlaying(Assets.musicsplash));
        assertTrue(GameProbe.isPlaying(Assets.music));
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
                .anyMatch(log -> log.msg.contains("LanguageUsed") && log.msg.contains("Language=en")));
    }
}
