/*
 * Callbacks an ad loader reports: load success or failure, plus splash countdown ticks and
 * dismissal.
 */
package com.velvilio.app.ui.ad;

public interface IAdListener {
    void onAdLoaded(Object ad);
    void onAdLoadFailed();
    void onSplashAdTick(long millisUntilFinished);
    void onSplashAdDismiss();
}
