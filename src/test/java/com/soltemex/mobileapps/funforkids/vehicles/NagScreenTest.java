/*
 * Checks the buy screen reached from the menu's buy button. It asks a question in the current
 * language whose answer is held in NagScreen.correctNumber. Only that number, typed into the
 * answer field, starts the purchase through an intent sender with request code 9999, after which
 * the game returns to the main menu with the question hidden. The close button and the back key
 * also return to the menu.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class NagScreenTest extends GameTestCase {

    /**
     * The wait covers the question layout as well as the screen, so the tests only type and tap
     * once it is shown.
     */
    private NagScreen openNagScreen() {
        startToMainMenu();
        touch(131, 427);
        waitFor(() -> game.getCurrentScreen() instanceof NagScreen
                && game.buyNowQuestionLayout.getVisibility() == View.VISIBLE);
        return (NagScreen) game.getCurrentScreen();
    }

    @Test
    public void onlyTheRightAnswerLeadsToThePurchaseFlow() {
        LearnWithFunApplication.language = "es";
        NagScreen nag = openNagScreen();
        assertTrue(((TextView) game.findViewById(R.id.buyQuestionLabel)).getText().toString().startsWith("¿Qué es"));
        EditText answer = (EditText) game.findViewById(R.id.buyAnswerText);

        touch(512, 396); // buy now, no answer
        waitFor(() -> "Wrong answer. Please try again!".equals(ShadowToast.getTextOfLatestToast()));
        // One more than the right number is wrong, so the screen must stay.
        answer.setText(String.valueOf(nag.correctNumber + 1));
        touch(512, 396);
        idle(300);
        assertTrue(game.getCurrentScreen() instanceof NagScreen);

        answer.setText(String.valueOf(nag.correctNumber));
        touch(512, 396);
        waitFor(() -> shadowOf(game).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest request = shadowOf(game).getLastIntentSenderRequest();
        // The same request code that BillingTest feeds to onActivityResult.
        assertEquals(9999, request.requestCode);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen
                && game.buyNowQuestionLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void closeButtonAndBackKeyReturnToMainMenu() {
        openNagScreen();
        touch(602, 35);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);

        touch(131, 427);
        waitFor(() -> game.getCurrentScreen() instanceof NagScreen);
        key(KeyEvent.KEYCODE_BACK);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }
}
