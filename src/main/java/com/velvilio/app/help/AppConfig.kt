/*
 * Keeps the user agent in memory. It is read from the default preferences when the object is first
 * used, and read again whenever the listener reports a change to its key. A missing or blank
 * stored value yields a built-in mobile Chrome agent string that carries the device's Android
 * release and model.
 */
package com.velvilio.app.help

import android.content.SharedPreferences
import android.os.Build
import com.velvilio.app.App
import com.velvilio.app.utils.defaultSharedPreferences

/**
 * Settings read from the default preferences; App registers this object as their listener so
 * changes reach it.
 */
object AppConfig : SharedPreferences.OnSharedPreferenceChangeListener {

    const val KEY_USER_AGENT = "userAgent"

    var userAgent: String = getPrefUserAgent()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            // Other keys, and a null key, leave the cached agent unchanged.
            KEY_USER_AGENT -> userAgent = getPrefUserAgent()
        }
    }

    private fun getPrefUserAgent(): String {
        val ua = App.application.defaultSharedPreferences.getString(KEY_USER_AGENT, null)
        if (ua.isNullOrBlank()) {
            return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"
        }
        return ua
    }
}
