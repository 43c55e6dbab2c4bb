/*
 * Checks that the two enum converters map each value to the AdMob or target value of the same
 * name. Also checks that AdLog drops messages below its minimum level and logs under a tag cut to
 * its first 23 characters.
 */
package com.google.ads.mediation.flurry.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @After
    public void resetLogLevel() {
        // Log level is shared static state, so WARN is restored after each test; the test below
        // expects its first info message dropped, which holds at WARN.
        AdLog.setLogLevel(Log.WARN);
    }

    @Test
    public void errorTypesAndGendersMapToAdMob() {
        ErrorCodeConverter errors = new ErrorCodeConverter();
        assertEquals(AdRequest.ErrorCode.INVALID_REQUEST, errors.convert(AdErrorType.INVALID_REQUEST));
        assertEquals(AdRequest.ErrorCode.NETWORK_ERROR, errors.convert(AdErrorType.NETWORK_ERROR));
        assertEquals(AdRequest.ErrorCode.NO_FILL, errors.convert(AdErrorType.NO_FILL));
        assertEquals(AdRequest.ErrorCode.INTERNAL_ERROR, errors.convert(AdErrorType.INTERNAL_ERROR));

        GenderConverter genders = new GenderConverter();
        assertEquals(TargetGender.FEMALE, genders.convert(AdRequest.Gender.FEMALE));
        assertEquals(TargetGender.MALE, genders.convert(AdRequest.Gender.MALE));
        assertEquals(TargetGender.UNKNOWN, genders.convert(AdRequest.Gender.UNKNOWN));
    }

    @Test
    public void onlyMessagesAtTheMinimumLevelOrAboveAreLogged() {
        AdLog.info("AnAdSpaceTagLongerThanTwentyThree", "info");
        AdLog.warn("AnAdSpaceTagLongerThanTwentyThree", "warning");
        // Raising the minimum to ERROR drops the next warning, so the expected log is
        // "warning;error;".
        AdLog.setLogLevel(Log.ERROR);
        AdLog.warn("AnAdSpaceTagLongerThanTwentyThree", "dropped warning");
        AdLog.error("AnAdSpaceTagLongerThanTwentyThree", "error");

        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnAdSpaceTagLongerThanT")) {
            logged.append(item.msg).append(';');
        }
        assertEquals("warning;error;", logged.toString());
        // Nothing is logged under the full 33-character tag, only under its first 23 characters.
        assertTrue(ShadowLog.getLogsForTag("AnAdSpaceTagLongerThanTwentyThree").isEmpty());
    }
}
