package com.velvilio.app.ui.main.bookcity

import android.app.Application
import com.google.gson.Gson
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.BlackData
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.model.ConfigData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class BookCityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetches the book city's menu config and the blacklist and stores them; they take effect the
     * next time the book city is built. A failed fetch keeps what is stored.
     */
    fun upConfig() {
        execute {
            val config = RxHttp.get("https://app.example/api/config").toText("utf-8").await()
            Gson().fromJson(config, ConfigData::class.java)?.takeIf { it.data != null }
                ?.let { LocalConfig.saveConfigData(it) }
        }
        execute {
            val black = RxHttp.get("https://app.example/api/black").toText("utf-8").await()
            Gson().fromJson(black, BlackData::class.java)?.let { LocalConfig.saveBlackData(it) }
        }
    }
}
