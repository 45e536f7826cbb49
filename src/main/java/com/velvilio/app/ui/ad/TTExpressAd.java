/*
 * Requests one native template ad from TTAdSdk for a fixed slot, sized to the screen width, and
 * passes the first ad to the caller's IAdListener. No ad is kept here, so onDestroy has nothing to
 * release and the caller owns the delivered ad.
 */
package com.velvilio.app.ui.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTExpressAd implements IAdLoader {
    private static final String TAG = TTExpressAd.class.getSimpleName();

    private Activity mActivity;

    public TTExpressAd(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void loadAd(final IAdListener adListener) {
        final String id = "946147569";
        TTAdManager adManager = TTAdSdk.getAdManager();
        // Without an ad manager the method returns silently, and neither listener callback runs.
        if (adManager == null) {
            return;
        }

        TTAdNative mTTAdNative = adManager.createAdNative(mActivity);

        // The width is the screen's pixel width converted to dp by DeviceUtil; the height is
        // passed as 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setDownloadType(1)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(DeviceUtil.px2dp(mActivity, DeviceUtil.getScreenWidth(mActivity)) , 0)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(480, 320)//个性化模板广告图尺寸
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load muban error : " + code + ", " + message);
                if (adListener != null) {
                    adListener.onAdLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "onNativeExpressAdLoad");
                // An empty list likewise ends with no callback; otherwise only the first ad is
                // used, matching the requested count of 1.
                if (list == null || list.isEmpty()) {
                    return;
                }

                if (adListener != null) {
                    adListener.onAdLoaded(list.get(0));
                }
            }
        });
    }

    /**
     * Empty because the loaded ad was handed to the caller.
     */
    @Override
    public void onDestroy() {

    }
}
