package com.velvilio.app.ad.config;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.velvilio.app.R;

/**
 * Initialises the GroMore ad SDK; splash ads load only after this has run.
 */
public class GMAdManagerHolder {

    public static void init(Context context) {
        GMMediationAdSdk.initialize(context, buildConfig(context));
    }

    private static GMAdConfig buildConfig(Context context) {
        return new GMAdConfig.Builder()
                .setAppId("YOUR_APP_ID")
                .setAppName(context.getString(R.string.app_name))
                .build();
    }
}
