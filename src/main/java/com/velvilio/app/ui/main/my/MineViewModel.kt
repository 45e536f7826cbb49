/*
 * Keeps the current user as LiveData for observers, read from LocalConfig, and owns an inner
 * receiver that handles login results. loadLocalUser publishes the stored user and registers the
 * receiver on its first call. login starts the WeChat flow through WxUtils. On completion the
 * receiver exchanges the received code for a user, then publishes, saves and broadcasts it. The
 * receiver is unregistered in onCleared.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.data.entities.user.UserData
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.utils.WxUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class MineViewModel(application: Application) : BaseViewModel(application) {


    var loginReceiver = InnerLoginReceiver()
    /**
     * Set on first registration and never reset, so repeated loadLocalUser calls, including those
     * from the user-update and logout callbacks, register the receiver only once.
     */
    var mLoginReceiverRegister: Boolean = false

    var user: MutableLiveData<User> = MutableLiveData()


    fun loadLocalUser() {
        // postValue delivers the value on the main thread, so this works when called from the
        // receiver callbacks too.
        user.postValue(LocalConfig.user)
        if (!mLoginReceiverRegister) {
            mLoginReceiverRegister = true
            loginReceiver.register(context)
        }
    }

    fun login() {
        WxUtils.loginWithWX(context)
    }


    inner class InnerLoginReceiver : LoginReceiver() {
        override fun onComplete(message: String?) {
            Log.e("LoginDebug", " login  message received")
            // Exchange the WeChat auth code for the user record and store it locally
            execute {
                val response =
                    RxHttp.postForm("https://login-service.example/shucheng/user/login").add("wechatCode", message).toText(
                        charset = "utf-8"
                    ).await()
                Log.e("LoginDebug", " login response received")
                // The response text is parsed as JSON into UserData, and its user is then
                // published, persisted and broadcast, in that order.
                val userData = Gson().fromJson(response, UserData::class.java)
                user.postValue(userData.user)
                LocalConfig.saveUser(userData.user)
                LoginHelper.broadcastUserUpdate(context)
            }.onError {
                // Shows the text ERROR when the exception has no localized message.
                toastOnUi(it.localizedMessage ?: "ERROR")

            }
        }

        override fun onError(error: String?) {
            Log.e("LoginDebug", " login  error  message is  $error")
        }

        override fun onCancel() {
            Log.e("LoginDebug", " login  cancel ")
        }

        override fun onUserUpdate() {
            Log.e("LoginDebug", " onUserUpdate ")
            // Re-reads LocalConfig.user so observers see the saved or cleared user.
            loadLocalUser()
        }

        override fun onUserLogout() {
            Log.e("LoginDebug", " onUserLogout ")
            loadLocalUser();
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the receiver registered in loadLocalUser, using the same context.
        loginReceiver.unregister(context)
    }

}
