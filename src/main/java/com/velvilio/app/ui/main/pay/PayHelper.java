/*
 * Sends the three pay-result broadcasts, each limited to this app's own package. The action
 * strings are the ones PayBroadcastReceiver registers.
 */
package com.velvilio.app.ui.main.pay;

import android.content.Context;
import android.content.Intent;

public final class PayHelper {

    public static void broadcastPayResultSuccess(Context context) {
        // setPackage limits delivery to receivers in this app, matching the not-exported
        // registration.
        context.sendBroadcast(new Intent(PayBroadcastReceiver.EVENT_PAY_RESULT_SUCCESS).setPackage(context.getPackageName()));
    }

    public static void broadcastPayResultFailed(Context context) {
        context.sendBroadcast(new Intent(PayBroadcastReceiver.EVENT_PAY_RESULT_FAILED).setPackage(context.getPackageName()));
    }

    public static void broadcastPayResultCancel(Context context) {
        context.sendBroadcast(new Intent(PayBroadcastReceiver.EVENT_PAY_RESULT_CANCEL).setPackage(context.getPackageName()));
    }

}
