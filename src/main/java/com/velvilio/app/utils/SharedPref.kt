/*
 * Reads and writes string and long values in one private SharedPreferences file, kept in a lazily
 * created cache.
 */
package com.velvilio.app.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPref {
    private var sps: SharedPreferences? = null

    /**
     * Later calls reuse the first instance and ignore their context.
     */
    private fun getSps(context: Context): SharedPreferences {
        if (sps == null) {
            sps = context.getSharedPreferences("default", Context.MODE_PRIVATE)
        }
        return sps!!
    }

    /*
     * 存入字符串的方法
     */
    fun putString(key: String, value: String?, context: Context) {
        // Null or blank values leave the stored entry unchanged.
        if (value.isNullOrBlank()) return
        val editor = getSps(context).edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String, context: Context): String? {
        if (key.isNotBlank()) {
            return getSps(context).getString(key, null)
        }

        return null
    }

    fun putLong(key: String, value: Long?, context: Context) {
        val editor = getSps(context).edit()
        // A null value writes nothing.
        value?.let {
            editor.putLong(key, it)
            editor.commit()
        }
    }

    fun getLong(key: String, context: Context): Long? {
        if (key.isNotBlank()) {
            // An absent key yields 0L, and only a blank key gives null.
            return getSps(context).getLong(key, 0L)
        }

        return null
    }

}
