/*
 * Fetches one splash ad from two ad networks, asking the TT loader first and the GDT loader as
 * fallback when the first one errors or when a 3000 ms timer fires before any ad arrives. Every
 * loader result and the timer are posted to weakHandler as messages, so the shared counters and
 * flags change only inside handleMessage. The first ad is passed on once through onAdLoadSuccess,
 * which also drops all pending messages. A second error from either loader reports onAdLoadFailed
 * instead. loadAd starts the attempt and must come before any result; destroy releases both
 * loaders and stops queued messages.
 */
package com.velvilio.app.ui.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velvilio.app.help.LocalConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashAdMgr {
    private static final int MSG_AD_COMING = 17;
    private static final int MSG_TIME_OUT = 18;
    private static final int MSG_LOAD_AD_ERROR = 19;
    /**
     * Milliseconds loadAd waits before MSG_TIME_OUT brings in the fallback loader.
     */
    private static final int TIME_OUT = 3000;
    /**
     * Last ad object received in MSG_AD_COMING; this field, not the method argument, is what
     * onAdLoadSuccess passes to the listener.
     */
    private Object mAd;
    /**
     * Set on the first delivery so that onAdLoaded reaches the listener at most once, even if both
     * loaders succeed.
     */
    private boolean mHasCallBack;
    private boolean mChooseTT;
    /**
     * Becomes true once MSG_TIME_OUT is handled and is never reset; the error branch reads it.
     */
    private AtomicBoolean mTimeout = new AtomicBoolean();
    /**
     * Error count shared by both loaders and never reset, so one SplashAdMgr serves a single
     * attempt. Trace: TT fails at 1 s, the count becomes 1 and GDT is asked; the timer at 3 s sees
     * 1 and asks nobody; if GDT then fails, the count of 2 ends the attempt.
     */
    private AtomicInteger mLoadFailedCount = new AtomicInteger(0);

    private IAdLoader mGDTAdLoader;
    private IAdLoader mTTAdLoader;

    private IAdListener mAdListener;
    /**
     * Messages from both loaders and from the timer are handled here one at a time, so their
     * effects on the fields above happen in the order the messages arrive.
     */
    private final WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e("ExpressAd", " message == " + msg.what);
            switch (msg.what) {
                case MSG_AD_COMING:
                    mAd = msg.obj;
                    onAdLoadSuccess(mAd);
                    break;

                case MSG_LOAD_AD_ERROR:
                    // One counter covers both loaders, so the second error from either network
                    // ends the attempt with onAdLoadFailed and drops the pending timeout.
                    mLoadFailedCount.set(mLoadFailedCount.get() + 1);
                    if (mLoadFailedCount.get() == 2) {
                        weakHandler.removeCallbacksAndMessages(null);
                        if (mAdListener != null) {
                            mAdListener.onAdLoadFailed();
                        }
                    } else if (!mTimeout.get()) {
                        // mChooseTT is set, so TT is asked first and GDT is the fallback. After a
                        // timeout the fallback has been asked already.
                        if (mChooseTT) {
                            fetchGDTAd();
                        } else {
                            fetchTTAd();
                        }
                    }
                    break;

                case MSG_TIME_OUT:
                    // An ad that arrived before the timer fired is delivered now. Otherwise the
                    // other loader is asked, unless an error has asked it already.
                    if(null != mAd){
                        onAdLoadSuccess(mAd);
                    } else if (mLoadFailedCount.get() == 0) {
                        if (mChooseTT) {
                            fetchGDTAd();
                        } else {
                            fetchTTAd();
                        }
                    }
                    mTimeout.set(true);
                    break;

                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Only the GDT loader gets the container and skip view to draw into; the TT loader receives
     * just the activity.
     */
    public SplashAdMgr(Activity mActivity, ViewGroup adContainer, View skipView, IAdListener mAdListener) {
        this.mAdListener = mAdListener;
        mGDTAdLoader = new GdtSplashAd(mActivity, adContainer, skipView);
        mTTAdLoader = new TTSplashAd(mActivity);

        mChooseTT = true;
        Log.e("ExpressAd", " random == " + mChooseTT);
    }

    /**
     * Needs a listener: with none, mHasCallBack stays false and pending messages, including the
     * timeout, are kept.
     */
    private void onAdLoadSuccess(Object obj) {
        if(mHasCallBack) return;
        if (mAdListener != null) {
            mHasCallBack = true;
            // Removing every message stops the timeout from asking the other loader once an ad has
            // been delivered.
            weakHandler.removeCallbacksAndMessages(null);
            mAdListener.onAdLoaded(mAd);
        }
    }

    public void loadAd() {
        long newUserTime = LocalConfig.INSTANCE.getNewUserTime();
        // First run: no time is stored yet, so it is saved now and this launch shows no ad.
        if (newUserTime == 0) {
            LocalConfig.INSTANCE.saveNewUserTime();
            if (mAdListener != null) {
                mAdListener.onAdLoadFailed();
            }
            return;
        }

        // no ads during the first 48 hours after first launch
        long time = System.currentTimeMillis() - newUserTime;
        // 48 * 3600 * 1000 = 172,800,000 ms, which fits in an int. Example: a first launch 24
        // hours ago gives 86,400,000, below the limit, so the listener is told the load failed.
        if (time < 48 * 3600 * 1000) {
            if (mAdListener != null) {
                mAdListener.onAdLoadFailed();
            }
            return;
        }

        if (mChooseTT) {
            fetchTTAd();
        } else {
            fetchGDTAd();
        }

        // The timer is armed only on this path, so launches skipped for new users never get a
        // timeout message.
        weakHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, TIME_OUT);
    }

    private void fetchGDTAd() {
        mGDTAdLoader.loadAd(new IAdListener() {
            @Override
            public void onAdLoaded(Object obj) {
                Message message = weakHandler.obtainMessage();
                message.what = MSG_AD_COMING;
                message.obj = obj;
                // Results go through the handler instead of being acted on here, so the SDK's
                // callback thread never updates the counters or flags directly.
                weakHandler.sendMessageAtTime(message, 0);
            }

            @Override
            public void onAdLoadFailed() {
                Message message = weakHandler.obtainMessage();
                message.what = MSG_LOAD_AD_ERROR;
                weakHandler.sendMessageAtTime(message, 0);
            }

            @Override
            public void onSplashAdDismiss() {
                // Dismiss and tick events from GDT go straight to the caller, not through the
                // handler, and mHasCallBack does not hold them back.
                if (mAdListener != null) {
                    mAdListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onSplashAdTick(long millisUntilFinished) {
                if (mAdListener != null) {
                    mAdListener.onSplashAdTick(millisUntilFinished);
                }
            }
        });
    }

    private void fetchTTAd() {
        mTTAdLoader.loadAd(new IAdListener() {
            @Override
            public void onAdLoaded(Object obj) {
                Message message = weakHandler.obtainMessage();
                message.what = MSG_AD_COMING;
                message.obj = obj;
                weakHandler.sendMessageAtTime(message, 0);
            }

            @Override
            public void onAdLoadFailed() {
                Message message = weakHandler.obtainMessage();
                message.what = MSG_LOAD_AD_ERROR;
                weakHandler.sendMessageAtTime(message, 0);
            }

            @Override
            public void onSplashAdDismiss() {
                if (mAdListener != null) {
                    mAdListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onSplashAdTick(long millisUntilFinished) {
            }
        });
    }

    /**
     * Call when the host screen goes away; clearing the handler stops already queued results and
     * the timeout from reaching the listener.
     */
    public void destroy() {
        if (mGDTAdLoader != null) {
            mGDTAdLoader.onDestroy();
        }
        if (mTTAdLoader != null) {
            mTTAdLoader.onDestroy();
        }
        weakHandler.removeCallbacksAndMessages(null);
    }
}
