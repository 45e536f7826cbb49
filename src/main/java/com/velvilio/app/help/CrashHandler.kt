package com.velvilio.app.help

import android.content.Context
import android.util.Log

/**
 * Becomes the default uncaught-exception handler: logs the crash, then hands it on to the
 * handler that was set before.
 */
class CrashHandler(val context: Context) : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        Log.e("CrashHandler", "uncaught exception in ${thread.name}", ex)
        defaultHandler?.uncaughtException(thread, ex)
    }
}
