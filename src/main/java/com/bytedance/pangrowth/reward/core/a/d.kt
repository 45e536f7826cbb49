/*
 * Implements ILogService so that app-log parameters, URL parameters and monitor events passing
 * through it carry fixed SDK version fields. App-log parameters also get the app id from
 * RedPackageManager's config and a login flag from LuckyCatToBConfigManager. Monitor events are
 * written to Logcat and then forwarded to SDKMonitorUtils under a fixed instance id.
 */
package com.bytedance.pangrowth.reward.core.a

import android.util.Log

import com.bytedance.framwork.core.apm.SDKMonitorUtils
import com.bytedance.pangrowthsdk.luckycat.api.basic.log.ILogService
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageManager
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager

import org.json.JSONException
import org.json.JSONObject

class d : ILogService {

    override fun addApplogCommonParams(params: JSONObject) {
        // A JSONException stops the remaining puts, so keys after the failing one are missing; the
        // exception is printed and not rethrown.
        try {
            params.put("pangrowth_luckycat_version", "1.0.3.0")
            params.put("pangrowth_luckycat_version_code", "1030")
            params.put("pangrowth_luckycat_version_name", "1.0.3.0")
            params.put("app_id", RedPackageManager.getRedConfig().getmAppId())
            val configManager = LuckyCatToBConfigManager.getInstance()
            // Login state is sent as an integer: 1 when logged in, 0 otherwise.
            params.put("is_loggedin", if (configManager.isLogin) 1 else 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun addUrlCommonParams(params: MutableMap<String, String>) {
        params["pangrowth_luckycat_version_code"] = "1030"
        params["pangrowth_luckycat_version_name"] = "1.0.3.0"
    }

    override fun onMonitorEvent(
        serviceName: String?,
        dimension: MutableMap<String, String>?,
        metric: MutableMap<String, Double>?
    ) {
        // A null map is replaced by a new HashMap, but a non-null map is changed in place, so the
        // caller's map keeps the added version key.
        val dimensions = (dimension ?: HashMap()).also {
            it["pangrowth_luckycat_version"] = "1030"
        }
        Log.d("RedLogImpl", "event = $serviceName dimension = $dimensions metric = $metric")
        SDKMonitorUtils
            .getInstance("318119")
            .monitorEvent(serviceName, dimensions, metric)
    }

    companion object a
}
