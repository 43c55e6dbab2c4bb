package com.google.ads.mediation.flurry.impl;

import android.util.Log;

/**
 * The aj class provides methods for logging ad events和控制logging的输出。
 */
public final class aj
{
    /** 设置执行log的最小LogLevel */
    public static void a(int logLevel)
    {
        ak.a().a(logLevel);
    }

    public static void a(String tag, String msg)
    {
        ak.a().a(Log.INFO, tag, msg);
    }

    public static void b(String tag, String msg)
    {
        ak.a().a(Log.ERROR, tag, msg);
    }

    public static void a(String tag, String msg, Throwable tr)
    {
        ak.a().a(Log.ERROR, tag, msg, tr);
    }

    public static void c(String tag, String msg)
    {
        ak.a().a(Log.WARN, tag, msg);
    }
}
