/*
 * Holds the locally stored user for the invite screen and posts an entered invite code to the
 * server. Sending runs inside execute, and any failure is shown as a toast.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.help.LocalConfig
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class InviteCodeViewModel(application: Application) : BaseViewModel(application) {
    var user = MutableLiveData<User?>()

    fun loadLocalUser() {
        user.postValue(LocalConfig.user)
    }

    fun sendInviteCode(inviteCode:String) {
        // Empty input returns without sending a request or showing any message.
        if (inviteCode.isEmpty()) {
            return
        }
        execute {

            RxHttp.postForm("https://app.example/shucheng/user/invite")
                .add("userId",LocalConfig.user?.userId)
                .add("inviteCode",inviteCode)
                .toText("utf-8")
                .await().let {
                    Log.e("fanss"," it "+it)
                }

        }.onError {
            toastOnUi(it.localizedMessage ?: "ERROR")
        }
    }

}
