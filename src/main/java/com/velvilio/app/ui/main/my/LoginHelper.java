/*
 * Static helpers that send login-related broadcasts with fixed action strings: complete, error,
 * cancel, user update and logout. Completion and error put their message under a matching extra
 * key, and the getters read it back on the receiving side. Because sender and receiver share the
 * same constants, the keys always agree.
 */
package com.velvilio.app.ui.main.my;

import android.content.Context;
import android.content.Intent;

public class LoginHelper {

    public static final String INTENT_EXTRA_COMPLETE_MESSAGE = "intent.extra.complete.message";
    public static final String INTENT_EXTRA_ERROR_MESSAGE = "intent.extra.error.message";

    /**
     * getStringExtra returns null when the extra is absent.
     */
    public static String getCompleteMessage(Intent intent) {
        return intent.getStringExtra(INTENT_EXTRA_COMPLETE_MESSAGE);
    }

    public static void setCompleteMessage(Intent intent, String message) {
        intent.putExtra(INTENT_EXTRA_COMPLETE_MESSAGE, message);
    }

    public static String getErrorMessage(Intent intent) {
        return intent.getStringExtra(INTENT_EXTRA_ERROR_MESSAGE);
    }

    public static void setErrorMessage(Intent intent, String message) {
        intent.putExtra(INTENT_EXTRA_ERROR_MESSAGE, message);
    }

    public static void broadcastWxLoginComplete(Context context, String message) {
        final Intent intent = new Intent("intent.action.complete");
        setCompleteMessage(intent, message);
        // A null permission means receivers need no permission to get this broadcast.
        context.sendBroadcast(intent, null);
    }

    public static void broadcastWxLoginError(Context context, String message) {
        final Intent intent = new Intent("intent.action.error");
        setErrorMessage(intent, message);
        context.sendBroadcast(intent, null);
    }

    /**
     * The cancel, update and logout broadcasts carry no extras, only the action.
     */
    public static void broadcastWxLoginCancel(Context context) {
        final Intent intent = new Intent("intent.action.cancel");
        context.sendBroadcast(intent, null);
    }

    public static void broadcastUserUpdate(Context context) {
        final Intent intent = new Intent("intent.action.update");
        context.sendBroadcast(intent, null);
    }

    public static void broadcastUserLogout(Context context) {
        final Intent intent = new Intent("intent.action.logout");
        context.sendBroadcast(intent);
    }

}
