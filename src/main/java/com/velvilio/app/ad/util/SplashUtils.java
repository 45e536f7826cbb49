/*
 * Builds a GMNetworkRequestInfo as a KsNetworkRequestInfo from a fixed app id and a fixed slot id.
 */
package com.velvilio.app.ad.util;

import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class SplashUtils {
    public static GMNetworkRequestInfo getGMNetworkRequestInfo() {
        return new KsNetworkRequestInfo("YOUR_KS_APP_ID", "YOUR_KS_SLOT_ID");
    }

}
