package com.google.ads.mediation.flurry.impl;

import android.util.Log;

/**
 * AdLogger implements the logging: it keeps the minimum logLevel to log and writes
 * messages to the Android log, trimming tags to 23 characters.
 */
public final class AdLogger
{
    private final static AdLogger instance = new AdLogger();
    
    /**
     * Until setLogLevel lowers it, only WARN and ERROR messages are written.
     */
    private int minLogLevel = Log.WARN;

    public static AdLogger getInstance()
    {
        return instance;
    }

    /** Set the minimum logLevel to log. */
    public void setLogLevel(int level)
    {
        minLogLevel = level;
    }

    public void log(int logLevel, String tag, String message)
    {
        log(logLevel, tag, message, null);
    }
    
    public void log(int logLevel, String tag, String message, Throwable throwable)
    {
        // Android priorities are compared as numbers: VERBOSE is 2 and ASSERT is 7.
        if (logLevel >= minLogLevel) {
            write(logLevel, tag, message, throwable);
        }
    }

    private void write(int logLevel, String tag, String message, Throwable throwable)
    {
        // Log.isLoggable rejects tags longer than 23 characters. The tag must not be null.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }

        // Both filters must pass: the minimum level above and the system's setting for this tag.
        if (Log.isLoggable(tag, logLevel)) {
            if (throwable != null) {
                message += "\n" + Log.getStackTraceString(throwable);
            }
            Log.println(logLevel, tag, message);
        }
    }
}
