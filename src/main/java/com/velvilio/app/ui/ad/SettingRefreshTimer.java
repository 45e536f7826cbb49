/*
 * A CountTimer that starts with a 15-second interval and reapplies the last interval given to
 * changeInterval each time it starts or resumes.
 */
package com.velvilio.app.ui.ad;

import android.content.Context;

public class SettingRefreshTimer extends CountTimer {

    private int mRefreshInterval;

    public SettingRefreshTimer(Context context) {
        super(15 * 1000);
    }

    public void changeInterval(int refreshInterval) {
        mRefreshInterval = refreshInterval;
        // Zero or negative seconds are stored but keep the current interval; 30 becomes 30 * 1000
        // = 30000.
        if (refreshInterval > 0) {
            setInterval(refreshInterval * 1000);
        }
    }

    @Override
    protected void onStart(long millisFromStart) {
        // Until changeInterval is called, mRefreshInterval is 0, so starting keeps the
        // constructor's 15-second interval.
        changeInterval(mRefreshInterval);
    }

    @Override
    protected void onResume(long millisFromStart) {
        changeInterval(mRefreshInterval);
    }
}
