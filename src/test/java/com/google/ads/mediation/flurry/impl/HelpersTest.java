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
        aj.a(Log.WARN);
    }

    @Test
    public void errorTypesAndGendersMapToAdMob() {
        e errors = new e();
        assertEquals(AdRequest.ErrorCode.INVALID_REQUEST, errors.a(k.INVALID_REQUEST));
        assertEquals(AdRequest.ErrorCode.NETWORK_ERROR, errors.a(k.NETWORK_ERROR));
        assertEquals(AdRequest.ErrorCode.NO_FILL, errors.a(k.NO_FILL));
        assertEquals(AdRequest.ErrorCode.INTERNAL_ERROR, errors.a(k.INTERNAL_ERROR));

        f genders = new f();
        assertEquals(r.FEMALE, genders.a(AdRequest.Gender.FEMALE));
        assertEquals(r.MALE, genders.a(AdRequest.Gender.MALE));
        assertEquals(r.UNKNOWN, genders.a(AdRequest.Gender.UNKNOWN));
    }

    @Test
    public void onlyMessagesAtTheMinimumLevelOrAboveAreLogged() {
        aj.a("AnAdSpaceTagLongerThanTwentyThree", "info");
        aj.c("AnAdSpaceTagLongerThanTwentyThree", "warning");
        aj.a(Log.ERROR);
        aj.c("AnAdSpaceTagLongerThanTwentyThree", "dropped warning");
        aj.b("AnAdSpaceTagLongerThanTwentyThree", "error");

        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnAdSpaceTagLongerThanT")) {
            logged.append(item.msg).append(';');
        }
        assertEquals("warning;error;", logged.toString());
        assertTrue(ShadowLog.getLogsForTag("AnAdSpaceTagLongerThanTwentyThree").isEmpty());
    }
}
