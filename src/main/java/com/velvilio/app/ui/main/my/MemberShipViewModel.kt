/*
 * Runs a membership purchase screen. It loads the plan configuration, exposes the locally stored
 * user and the payment outcome as LiveData, and starts a WeChat payment for a chosen plan. Login
 * and payment results arrive through two broadcast receivers. A login or logout update reloads the
 * stored user, while a successful payment fetches the user from the server, saves it and
 * broadcasts the update. openMemberShip reads the plan list that loadMemberConfig posts, and it
 * needs a stored user in LocalConfig.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.user.MemberConfigData
import com.velvilio.app.data.entities.user.PayDataResult
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.data.entities.user.UserData
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.ui.main.pay.PayBroadcastReceiver
import com.velvilio.app.ui.main.pay.WeChatPayClient
import com.velvilio.app.utils.WxUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class MemberShipViewModel(application: Application) : BaseViewModel(application) {

    private val loginReceiver:LoginReceiver = InnerLoginReceiver()

    /**
     * Guards loadLocalUser so the login receiver is registered only once, however often the user
     * is reloaded.
     */
    var mLoginReceiverRegister = false

    var memberConfig: MutableLiveData<MemberConfigData> = MutableLiveData()

    var user: MutableLiveData<User> = MutableLiveData()

    /**
     * Holds one of the STATE_PAY_ constants below, posted from the payment receiver's callbacks.
     */
    var payState: MutableLiveData<Int> = MutableLiveData()

    var payReceiver: PayReceiver = PayReceiver()

    companion object {
        const val STATE_PAY_ERROR = 1
        const val STATE_PAY_SUCCESS = 2
        const val STATE_PAY_LONG_MEMBER = 3
    }



    inner class InnerLoginReceiver: LoginReceiver() {
        override fun onError(error: String?) {
            Log.e("MemberShip", " login  error  message is  " + error)
        }

        override fun onComplete(message: String?) {
        }

        override fun onCancel() {
            Log.e("MemberShip", " login  cancel ");
        }

        override fun onUserUpdate() {
            Log.e("MemberShip", " onUserUpdate ");
            loadLocalUser()
        }

        override fun onUserLogout() {
            Log.e("MemberShip", " onUserLogout ");
            loadLocalUser()
        }

    }

    /**
     * Its callbacks translate the payment result broadcast into payState values.
     */
    inner class PayReceiver: PayBroadcastReceiver() {
        override fun onPaySuccess() {
            execute {
                // Throws if no user is stored, so this needs a logged-in user before payment.
                val userId = LocalConfig.user!!.userId;
                RxHttp.get("https://app.example/api/user/get")
                    .add("userId", userId)
                    .toText("utf-8")
                    .await()
                    .also {
                        Log.e("MemberShip", " it " + it)
                        val userDataResult = Gson().fromJson(it, UserData::class.java)
                        user.postValue(userDataResult.user)
                        LocalConfig.saveUser(userDataResult.user)
                        // Lifetime members get STATE_PAY_LONG_MEMBER (3) so observers can tell
                        // them apart from an ordinary purchase, which gets STATE_PAY_SUCCESS (2).
                        if (userDataResult.user.isLifeTimeFlag) {
                            payState.postValue(STATE_PAY_LONG_MEMBER)
                        } else {
                            payState.postValue(STATE_PAY_SUCCESS)
                        }
                        // Runs after the fresh user is saved to LocalConfig, so any listener that
                        // reloads from it sees the new membership.
                        LoginHelper.broadcastUserUpdate(context)
                    }
            }.onError {
                toastOnUi(it.localizedMessage?:"ERROR")
            }
        }

        /**
         * Cancel and failure both post STATE_PAY_ERROR, so observers cannot tell them apart.
         */
        override fun onPayCancel() {
            payState.postValue(STATE_PAY_ERROR)
            Log.e("MemberShip", " wxPay is cancel");
        }

        override fun onPayFailed() {
            payState.postValue(STATE_PAY_ERROR)
            Log.e("MemberShip", " wxPay is failed");
        }

    }


    /**
     * Posts rather than sets the value, so it also works when called from the receiver callbacks.
     */
    fun loadLocalUser() {
        user.postValue(LocalConfig.user)
        if (!mLoginReceiverRegister) {
            mLoginReceiverRegister = true
            loginReceiver.register(context)
        }
    }


    fun login() {
        WxUtils.loginWithWX(context)
    }


    fun loadMemberConfig() {
        execute {
            RxHttp.get("https://app.example/api/member/config")
                .toText("utf-8")
                .await()
                .also {
                    Log.e("MemberShip", " it " + it)
                    val memberConfigData = Gson().fromJson(it, MemberConfigData::class.java)
                    memberConfig.postValue(memberConfigData)
                }
        }.onError {

        }
    }


    fun openMemberShip(selectContent: Int) {
        execute {
            val userId = LocalConfig.user!!.userId;
            // selectContent is an index into memberConfigList, and memberConfig.value stays null
            // until loadMemberConfig's result has been delivered.
            val content = memberConfig.value!!.memberConfigList[selectContent];
            // The description joins name, discount and info with underscores, so a plan "Year"
            // with discount "8" and info "Hot" sends "Year_8_Hot".
            RxHttp.postForm("https://app.example/api/wechatpay/create")
                .add("description", content.name + "_" +
                        content.salesDiscount + "_" + content.salesInfo)
                .add("total", content.currentValue)
                .add("userId", userId)
                .toText("utf-8")
                .await()
                .also {
                    Log.e("MemberShip", " it " + it)
                    val payDataResult = Gson().fromJson(it, PayDataResult::class.java)
                    val weChatPayClient = WeChatPayClient(context)
                    weChatPayClient.startPayment(payDataResult.payData)
                }
        }.onError {

        }

        // Runs right after execute is started, not after the order request finishes, so the
        // receiver is registered before the payment flow begins. Unlike the login receiver, it is
        // registered on every call.
        payReceiver.register(context)
    }

    override fun onCleared() {
        super.onCleared()
        loginReceiver.unregister(context)
        payReceiver.unregister(context)
    }
}
