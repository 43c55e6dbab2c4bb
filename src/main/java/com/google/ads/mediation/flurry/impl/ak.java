package com.google.ads.mediation.flurry.impl;

import android.util.Log;

/**
 * ak implements the logging: it keeps the minimum logLevel to log and writes
 * messages to the Android log, trimming tags to 23 characters.
 */
public final class ak
{
    private final static ak a = new ak();
    
    private int b = Log.WARN;

    public static ak a()
    {
        return a;
    }

    /** Set the minimum logLevel to log. */
    public void a(int level)
    {
        b = level;
    }

    public void a(int logLevel, String tag, String message)
    {
        a(logLevel, tag, message, null);
    }
    
    public void a(int logLevel, String tag, String message, Throwable throwable)
    {
        if (logLevel >= b) {
            b(logLevel, tag, message, throwable);
        }
    }

    private void b(int logLevel, String tag, String message, Throwable throwable)
    {
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }

        if (Log.isLoggable(tag, logLevel)) {
            if (throwable != null) {
                message += "\n" + Log.getStackTraceString(throwable);
            }
            Log.println(logLevel, tag, message);
        }
    }
}
