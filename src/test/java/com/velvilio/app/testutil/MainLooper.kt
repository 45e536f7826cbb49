package com.velvilio.app.testutil

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs what is posted to the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The app's background work runs on real threads: keeps the main looper going until [done] holds. */
fun waitFor(what: String = "a condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
