/*
 * Reads and writes app state in the private SharedPreferences file "local". It holds flags for
 * privacy consent and the permission request, the first-launch time, two personalisation switches,
 * and three objects stored as Gson JSON. Every write goes through apply, so the in-memory value
 * changes at once while the disk write is queued. Object values pass through fromJson and putJson,
 * where saving null removes the key and a missing key reads back as null.
 */
package com.velvilio.app.help

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.velvilio.app.App
import com.velvilio.app.data.entities.BlackData
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.model.ConfigData

/**
 * App state kept in the SharedPreferences file "local"; objects are stored as Gson JSON under the
 * keys below (config data under "configData", black data under "blackData").
 */
object LocalConfig {

    private const val AGREE_PRIVACY = "agreePrivacy"
    private const val REQUEST_PERMISSION = "requestPermission"
    private const val NEW_USER_TIME = "newUserTime"
    private const val USER = "user"
    private const val PERSONAL_SETTING = "personalSetting"
    private const val PERSONAL_CONTENT = "personalContent"
    private const val CONFIG_DATA = "configData"
    private const val BLACK_DATA = "blackData"

    private val gson = Gson()

    /**
     * A getter, so each access asks the Application for the file; the framework hands back the
     * same cached instance for the same name.
     */
    private val localConfig: SharedPreferences
        get() = App.application.getSharedPreferences("local", Context.MODE_PRIVATE)

    fun isAgreePrivacy(): Boolean = localConfig.getBoolean(AGREE_PRIVACY, false)

    fun agreePrivacy() = localConfig.edit().putBoolean(AGREE_PRIVACY, true).apply()

    fun isRequestPermission(): Boolean = localConfig.getBoolean(REQUEST_PERMISSION, false)

    fun requestPermission() = localConfig.edit().putBoolean(REQUEST_PERMISSION, true).apply()

    /** Time of the first launch in epoch milliseconds, 0 until saveNewUserTime runs. */
    val newUserTime: Long
        get() = localConfig.getLong(NEW_USER_TIME, 0L)

    /**
     * Calling it again overwrites the stored time with the current one.
     */
    fun saveNewUserTime() =
        localConfig.edit().putLong(NEW_USER_TIME, System.currentTimeMillis()).apply()

    /** The logged-in user, or null. */
    val user: User?
        get() = fromJson(USER, User::class.java)

    fun saveUser(user: User?) = putJson(USER, user)

    /** Personalised ads, on unless switched off. */
    val personalSetting: Boolean
        get() = localConfig.getBoolean(PERSONAL_SETTING, true)

    fun savePersonalSetting(value: Boolean) =
        localConfig.edit().putBoolean(PERSONAL_SETTING, value).apply()

    /** Personalised content, on unless switched off. */
    val personalContent: Boolean
        get() = localConfig.getBoolean(PERSONAL_CONTENT, true)

    fun savePersonalContent(value: Boolean) =
        localConfig.edit().putBoolean(PERSONAL_CONTENT, value).apply()

    fun getConfigData(): ConfigData? = fromJson(CONFIG_DATA, ConfigData::class.java)

    fun saveConfigData(configData: ConfigData?) = putJson(CONFIG_DATA, configData)

    val blackData: BlackData?
        get() = fromJson(BLACK_DATA, BlackData::class.java)

    fun saveBlackData(blackData: BlackData?) = putJson(BLACK_DATA, blackData)

    /**
     * A stored string that is not valid JSON for type makes Gson throw JsonSyntaxException to the
     * caller.
     */
    private fun <T> fromJson(key: String, type: Class<T>): T? {
        val json = localConfig.getString(key, null) ?: return null
        return gson.fromJson(json, type)
    }

    private fun putJson(key: String, value: Any?) {
        val editor = localConfig.edit()
        // Null removes the key, so fromJson returns null afterwards instead of parsing the JSON
        // text null.
        if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
        editor.apply()
    }
}
