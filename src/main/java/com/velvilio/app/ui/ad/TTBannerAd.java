/*
 * Requests one banner-style template ad from TTAdSdk for a fixed slot and hands the first result
 * to the caller's IAdListener. The delivered ad is kept in mNativeExpressAd, so a later load or
 * onDestroy destroys the banner shown before. Load errors become onAdLoadFailed.
 */
package com.velvilio.app.ui.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTBannerAd implements IAdLoader {
    private static final String TAG = TTBannerAd.class.getSimpleName();
    /**
     * Owned here once delivered: the caller shows it, but this class destroys it.
     */
    private TTNativeExpressAd mNativeExpressAd;
    private Activity mActivity;

    public TTBannerAd(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void loadAd(final IAdListener adListener) {
        Log.e(TAG, "loadAd : ");
        final String id = "946697331";
        // A new TTAdNative is created on every load.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // Asks for one ad in a 640 by 100 dp template view.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setDownloadType(1)
                .setAdCount(1) //请求广告数量
                .setImageAcceptedSize(480, 320)//个性化模板广告图尺寸
                .setExpressViewAcceptedSize(640 , 100)//期望模板广告view的size,单位dp
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load Banner error : " + code + ", " + message);
                if (adListener != null) {
                    adListener.onAdLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "onNativeExpressAdLoad");
                // An empty result returns without calling the listener, so the caller gets neither
                // success nor failure.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Destroying the previous banner first keeps only one live banner per loader.
                if (mNativeExpressAd != null) {
                    mNativeExpressAd.destroy();
                }
                if (adListener != null) {
                    mNativeExpressAd = list.get(0);
                    adListener.onAdLoaded(mNativeExpressAd);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mNativeExpressAd != null) {
            mNativeExpressAd.destroy();
        }
    }
}
