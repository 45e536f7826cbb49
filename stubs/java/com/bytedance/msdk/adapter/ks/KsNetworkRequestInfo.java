// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// Request information for the Kuaishou network.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class KsNetworkRequestInfo extends GMNetworkRequestInfo {
    public KsNetworkRequestInfo(String appId, String adnSlotId) {
        super(appId, adnSlotId);
    }
}
