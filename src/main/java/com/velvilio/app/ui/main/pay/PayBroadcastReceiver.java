/*
 * Base receiver for the three pay-result actions. Subclasses override the onPaySuccess,
 * onPayFailed and onPayCancel hooks, which do nothing by default. register and unregister track a
 * flag, so repeated calls are no-ops. Calling unregister before register does nothing instead of
 * reaching unregisterReceiver. PayHelper sends the matching actions.
 */
package com.velvilio.app.ui.main.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class PayBroadcastReceiver extends BroadcastReceiver {

    public static final String EVENT_PAY_RESULT_SUCCESS = "event.pay.result_success";
    public static final String EVENT_PAY_RESULT_FAILED = "event.pay.result_failed";
    public static final String EVENT_PAY_RESULT_CANCEL = "event.pay.result_cancel";

    /**
     * Per-instance flag that keeps register and unregister paired.
     */
    private boolean mRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null String throws NullPointerException, so a null or empty action is
        // rejected first.
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        switch (intent.getAction()) {
            case EVENT_PAY_RESULT_SUCCESS: {
                onPaySuccess();
                break;
            }
            case EVENT_PAY_RESULT_FAILED: {
                onPayFailed();
                break;
            }
            case EVENT_PAY_RESULT_CANCEL: {
                onPayCancel();
                break;
            }
        }
    }

    public void register(Context context) {
        if (mRegistered) {
            return;
        }
        final IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(EVENT_PAY_RESULT_SUCCESS);
        myFilter.addAction(EVENT_PAY_RESULT_FAILED);
        myFilter.addAction(EVENT_PAY_RESULT_CANCEL);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to this receiver.
        ContextCompat.registerReceiver(context, this, myFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mRegistered = true;
    }

    public void unregister(Context context) {
        if (!mRegistered) {
            return;
        }
        context.unregisterReceiver(this);
        mRegistered = false;
    }

    protected void onPaySuccess() {
    }

    protected void onPayFailed() {
    }

    protected void onPayCancel() {
    }

}
