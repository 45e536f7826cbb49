/*
 * Contract for ad loaders that report through IAdListener and release resources in onDestroy;
 * TIME_OUT is a shared constant of 3000.
 */
package com.velvilio.app.ui.ad;

public interface IAdLoader {

    int TIME_OUT = 3000;

    void loadAd(IAdListener adListener);

    void onDestroy();
}
