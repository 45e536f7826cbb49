/*
 * Listens for login broadcasts and routes each of five actions to an overridable hook that does
 * nothing by default, so subclasses override only the events they need. register and unregister
 * use the mRegistered flag, so a repeated call in either direction returns early.
 */
package com.velvilio.app.ui.main.my

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.core.content.ContextCompat

open class LoginReceiver : BroadcastReceiver() {
    /**
     * Set only after registerReceiver returns, so a registration that throws leaves it false.
     */
    private var mRegistered: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Broadcasts with no action are ignored, and actions not matched below pass through with
        // no effect.
        if (TextUtils.isEmpty(action)) {
            return
        }

        when (action) {
            // LoginHelper reads the message text from the intent for the complete and error
            // events.
            INTENT_ACTION_COMPLETE -> onComplete(LoginHelper.getCompleteMessage(intent))
            INTENT_ACTION_ERROR -> onError(LoginHelper.getErrorMessage(intent))
            INTENT_ACTION_CANCEL -> onCancel()
            INTENT_ACTION_LOGOUT -> onUserLogout()
            INTENT_ACTION_UPDATE -> onUserUpdate()
        }
    }

    open fun onComplete(message: String?){}

    open fun onError(error: String?){}

    open fun onCancel(){}

    open fun onUserLogout(){}

    open fun onUserUpdate(){}

    fun register(context: Context) {
        if (mRegistered) {
            return
        }
        val filter = IntentFilter(INTENT_ACTION_COMPLETE)
        filter.addAction(INTENT_ACTION_ERROR)
        filter.addAction(INTENT_ACTION_CANCEL)
        filter.addAction(INTENT_ACTION_UPDATE)
        filter.addAction(INTENT_ACTION_LOGOUT)
        // RECEIVER_NOT_EXPORTED stops other apps from delivering these broadcasts to this
        // receiver.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        mRegistered = true
    }

    fun unregister(context: Context) {
        if (!mRegistered) {
            return
        }
        context.unregisterReceiver(this)
        mRegistered = false
    }

    companion object {
        /**
         * Each action handled in onReceive must also be added to the filter in register, or it is
         * never delivered.
         */
        const val INTENT_ACTION_COMPLETE = "intent.action.complete"

        const val INTENT_ACTION_ERROR = "intent.action.error"

        const val INTENT_ACTION_CANCEL = "intent.action.cancel"

        const val INTENT_ACTION_UPDATE = "intent.action.update"

        const val INTENT_ACTION_LOGOUT = "intent.action.logout"
    }
}
