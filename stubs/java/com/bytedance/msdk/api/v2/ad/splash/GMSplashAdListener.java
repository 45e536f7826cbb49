// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// Events of a splash ad on screen.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdShowFail(AdError adError);

    void onAdSkip();

    void onAdDismiss();
}
