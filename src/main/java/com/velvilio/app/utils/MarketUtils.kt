/*
 * Opens a market details page for a package. Without any market app, a long toast appears instead
 * of a crash.
 */
package com.velvilio.app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens an app's page in the installed app market.
 */
class MarketUtils {

    fun startMarket(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "您还没有安装应用市场", Toast.LENGTH_LONG).show()
        }
    }
}
