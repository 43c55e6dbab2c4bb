/*
 * Checks how the game's paid state follows billing. The base class binds an unpaid billing
 * service, so a plain start must leave the interstitial loaded and shown and items locked. A test
 * that binds its own service reporting the product as owned must instead start paid, with no
 * interstitial at all. Purchase results go straight into onActivityResult with request code 9999,
 * so the parse-failure toast and the unlocking of every item are checked without any purchase
 * screen.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends GameTestCase {
    /**
     * The product id that both the owned-purchase list and the purchase data must carry for the
     * game to turn paid.
     */
    private static final String PRODUCT = "com.soltemex.mobileapps.funforkids.vehicles.plus";

    @Test
    public void unpaidStartShowsAdsAndKeepsItemsLocked() {
        startToMainMenu();
        assertFalse(AndroidGame.isPaidVersion);
        assertTrue(game.interstitial.isLoaded());
        // An interstitial log message starting with "show" means the unpaid start went on to
        // display the ad, not only load it.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.startsWith("show")));
        openList(110);
        // Item 7 of the air list must stay locked while the game is unpaid.
        assertTrue(Assets.air.get(7).needPurchase);
    }

    @Test
    public void ownedProductMakesTheGamePaidWithoutAds() {
        // Registered for the same bind intent as in setUpHost, and before startToMainMenu, so the
        // purchase query made at start gets this answer.
        bindBilling(new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                Bundle owned = new Bundle();
                // A RESPONSE_CODE of 0 with parallel item and data lists, one entry each, is the
                // owned answer; the data entry is an empty JSON object.
                owned.putInt("RESPONSE_CODE", 0);
                owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(Arrays.asList(PRODUCT)));
                owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList("{}")));
                return owned;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                // This test starts no purchase, so the buy intent is never asked for.
                return null;
            }
        });
        startToMainMenu();
        assertTrue(AndroidGame.isPaidVersion);
        assertNull(game.interstitial);
        openList(187);
        for (Thing thing : Assets.land) {
            assertFalse(thing.needPurchase);
        }
    }

    @Test
    public void purchaseResultUnlocksEveryItemAndBadDataIsReported() {
        startToMainMenu();
        openList(343); // all
        // Malformed purchase data must raise the toast and leave the game unpaid; the second call
        // then shows that JSON with only the product id is enough to unlock everything.
        game.onActivityResult(9999, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
        assertEquals("Failed to parse purchase data.", ShadowToast.getTextOfLatestToast());
        assertFalse(AndroidGame.isPaidVersion);

        game.onActivityResult(9999, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + PRODUCT + "\"}"));
        assertTrue(AndroidGame.isPaidVersion);
        for (Thing thing : Assets.all) {
            assertFalse(thing.needPurchase);
        }
    }
}
