/*
 * Shortcuts to the app's default SharedPreferences for contexts and fragments, plus a toast helper
 * that posts to the main thread.
 */
package com.velvilio.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

val Context.defaultSharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false) =
    defaultSharedPreferences.getBoolean(key, defValue)

/**
 * apply writes to disk in the background, but later reads see the value at once.
 */
fun Context.putPrefInt(key: String, value: Int) =
    defaultSharedPreferences.edit().putInt(key, value).apply()

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.putPrefInt(key: String, value: Int) = requireContext().putPrefInt(key, value)

fun Fragment.getPrefInt(key: String, defValue: Int = 0) =
    requireContext().defaultSharedPreferences.getInt(key, defValue)

/**
 * Shows a short toast from any thread.
 */
fun Context.toastOnUi(message: CharSequence?) {
    // A new main-looper Handler on each call, so the toast shows after the current main-thread
    // work.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
