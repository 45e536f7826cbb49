/*
 * Requests one full-screen splash ad from TTAdSdk on the activity's UI thread and reports the
 * outcome to the caller's IAdListener. A load error becomes onAdLoadFailed, and a loaded ad is
 * passed on as the SDK's own splash object. The SDK's timeout callback is left empty. SplashAdMgr
 * uses this as its first loader and keeps its own timer, which covers the case where the SDK
 * reports nothing.
 */
package com.velvilio.app.ui.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTSplashAd implements IAdLoader {
    private static final String TAG = TTSplashAd.class.getSimpleName();
    private Activity mActivity;
    /**
     * Both are rebuilt on every loadAd call.
     */
    private TTAdNative mTTAdNative;
    private AdSlot adSlot;

    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    public TTSplashAd(Activity activity) {
            this.mActivity = activity;
    }

    @Override
    public void loadAd(final IAdListener adListener) {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise queues
        // it there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null) return;
                TTAdManager adManager = TTAdSdk.getAdManager();
                // Without an ad manager no request is made and the listener is not called.
                if (adManager == null) {
                    return;
                }
                // step1:创建TTAdNative对象
                mTTAdNative = adManager.createAdNative(mActivity);
                // step2:创建开屏广告请求参数AdSlot,传入代码位ID
                adSlot = new AdSlot.Builder()
                        // 设置开屏广告代码位ID
                        .setCodeId("887564424")
                        // 支持DeepLink
                        .setSupportDeepLink(true)
                        // 设置下载的提示模式
                        .setDownloadType(1)
                        // 设置期望图片的宽高，单位为 px
                        .setImageAcceptedSize(WIDTH,HEIGHT)
                        .build();

                if(mTTAdNative != null) {
                    // step3:请求广告
                    mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e(TAG, "load splash error : " + code + ", " + message);
                            if (adListener != null) {
                                adListener.onAdLoadFailed();
                            }
                        }

                        // Nothing is forwarded, so after an SDK timeout the caller relies on its
                        // own timer.
                        @Override
                        public void onTimeout() {
                        }

                        @Override
                        public void onSplashAdLoad(final com.bytedance.sdk.openadsdk.TTSplashAd splashAd) {
                            Log.e(TAG, "onSplashAdLoad");

                            if (adListener != null) {
                                adListener.onAdLoaded(splashAd);
                            }
                        }
                    }, TIME_OUT);
                }
            }
        });


    }

    @Override
    public void onDestroy() {

    }
}
