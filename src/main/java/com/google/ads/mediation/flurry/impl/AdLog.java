package com.google.ads.mediation.flurry.impl;

import android.util.Log;

/**
 * The AdLog class provides methods for logging ad events and for controlling the logging output.
 */
public final class AdLog
{
    /** 设置执行log的最小LogLevel */
    public static void setLogLevel(int logLevel)
    {
        // Takes android.util.Log priorities. AdLogger is a single instance, so the level applies
        // to the whole process.
        AdLogger.getInstance().setLogLevel(logLevel);
    }

    public static void info(String tag, String msg)
    {
        AdLogger.getInstance().log(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg)
    {
        AdLogger.getInstance().log(Log.ERROR, tag, msg);
    }

    /**
     * The stack trace of tr is appended to the message.
     */
    public static void error(String tag, String msg, Throwable tr)
    {
        AdLogger.getInstance().log(Log.ERROR, tag, msg, tr);
    }

    public static void warn(String tag, String msg)
    {
        AdLogger.getInstance().log(Log.WARN, tag, msg);
    }
}
