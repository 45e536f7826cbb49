/*
 * Changes the context's resource configuration in place to Locale.getDefault(), so resources
 * loaded afterwards follow that locale.
 */
package com.velvilio.app.utils

import android.content.Context
import java.util.Locale

object LanguageUtils {

    /**
     * Sets the context's resources to the current default locale.
     */
    @Suppress("DEPRECATION")
    fun setConfiguration(context: Context) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(Locale.getDefault())
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
