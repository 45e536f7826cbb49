// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// Initialisation: it holds the application it was initialised for; ads load only for that one.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    private static Context sAppContext;
    private static GMAdConfig sConfig;

    private GMMediationAdSdk() {
    }

    public static synchronized void initialize(Context context, GMAdConfig config) {
        sAppContext = context.getApplicationContext();
        sConfig = config;
    }

    public static synchronized boolean isInitialized(Context context) {
        return sAppContext != null && context != null
                && sAppContext == context.getApplicationContext();
    }
}
