// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// Extra request information for one ad network: its app id and slot id.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
    private final String appId;
    private final String adnSlotId;

    protected GMNetworkRequestInfo(String appId, String adnSlotId) {
        this.appId = appId;
        this.adnSlotId = adnSlotId;
    }
}
