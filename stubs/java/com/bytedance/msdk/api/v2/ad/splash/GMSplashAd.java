// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// A splash ad. It loads only once GMMediationAdSdk has been initialised for the app, and reports
// a failed load otherwise; results come on the main thread. showAd puts a plain placeholder view
// into the container and reports the show; a tap on the placeholder reports a skip. There are no
// ad networks behind it, so its price and cache lists are empty.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean loaded;
    private final List<String> adLoadInfoList = new ArrayList<>();

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo networkRequestInfo,
                       final GMSplashAdLoadCallback callback) {
        // This stub never fetches an ad and never calls onAdLoadTimeout, whatever timeout the slot
        // carries. The posted check only looks for an activity and an initialised SDK.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    adLoadInfoList.add(adUnitId + ": no activity");
                    if (callback != null) {
                        callback.onSplashAdLoadFail(
                                new AdError(AdError.ERROR_CODE_NO_ACTIVITY, "no activity"));
                    }
                } else if (!GMMediationAdSdk.isInitialized(activity)) {
                    adLoadInfoList.add(adUnitId + ": sdk not initialised");
                    if (callback != null) {
                        callback.onSplashAdLoadFail(
                                new AdError(AdError.ERROR_CODE_NOT_INIT, "sdk not initialised"));
                    }
                } else {
                    loaded = true;
                    adLoadInfoList.add(adUnitId + ": loaded");
                    if (callback != null) {
                        callback.onSplashAdLoadSuccess();
                    }
                }
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            if (listener != null) {
                listener.onAdShowFail(new AdError(AdError.ERROR_CODE_NOT_INIT, "no ad loaded"));
            }
            return;
        }
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("AD \u00b7 tap to skip");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        // This stub reports a tap only as onAdSkip. It never calls onAdClicked or onAdDismiss,
        // which the listener also declares.
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return new ArrayList<>();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return new ArrayList<>();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        activity = null;
        listener = null;
    }
}
