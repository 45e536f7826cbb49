// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// Logging helper; writes to android.util.Log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
