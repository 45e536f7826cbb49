/*
 * Keeps the current user in LiveData and clears it in two ways: quit wipes the saved user at once,
 * while logout first posts the user id to the server. Both end by posting null, which the
 * observing screen takes as its cue to close.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.help.coroutine.Coroutine
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class UserPanelViewModel(application: Application)  : BaseViewModel(application){

    var user : MutableLiveData<User> = MutableLiveData()

    fun loadLocalUser(){
        user.postValue(LocalConfig.user)
    }

    fun quit(){
        LocalConfig.saveUser(null)
        LoginHelper.broadcastUserLogout(context)
        user.postValue(null)
    }

    // Logs the account off on the server, then clears the local user
    fun logout(){
        execute {
            // Needs user.value to be set; a null there or a failed request skips the clearing
            // below and only shows a toast.
            RxHttp.postForm("https://backend.example/shucheng/user/logoff")
                .add("userId",user.value!!.userId)
                .toText("utf-8")
                .await()
            LoginHelper.broadcastUserLogout(context)
            LocalConfig.saveUser(null)
            user.postValue(null)
        }.onError {
            toastOnUi(it.localizedMessage?:"ERROR")
        }
    }
}
