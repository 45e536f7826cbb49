/*
 * Loads a user's member lists and the membership plans over HTTP, parses the JSON with Gson and
 * posts the results to LiveData for the screen to observe. fetchData sends each list to one of two
 * fields, chosen by type. openMemberShip reads a plan from memberConfig by index, so
 * loadMemberConfig must have finished first. It then creates a payment order and passes the
 * returned pay data to WeChatPayClient. loadLocalUser publishes the stored user and registers the
 * login receiver once. That receiver's update and logout callbacks call loadLocalUser again.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.user.MemberConfigData
import com.velvilio.app.data.entities.user.MemberListData
import com.velvilio.app.data.entities.user.MemberListEntity
import com.velvilio.app.data.entities.user.PayDataResult
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.ui.main.pay.PayBroadcastReceiver
import com.velvilio.app.ui.main.pay.WeChatPayClient
import com.velvilio.app.utils.WxUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class MemberShareViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled only when fetchData is called with type 0; type 1 fills onTheWayData.
     */
    var alreadyGetData = MutableLiveData<MemberListEntity>()
    var onTheWayData = MutableLiveData<MemberListEntity>()

    /**
     * Any type other than 0 or 1 still makes the request but posts nothing. If LocalConfig.user is
     * null, the throw ends in the empty onError block and neither LiveData changes.
     */
    fun fetchData(type: Int) {
        execute {
            val userId = LocalConfig.user!!.userId
            var url = "https://api.example/shucheng/member/list?userId=${userId}&type=${type}"
            val response = RxHttp.get(url).toText("utf-8").await()
            Log.e("fanss"," it ${response}")
            val data = Gson().fromJson(response, MemberListData::class.java)

            when(type){
                0 -> {
                    alreadyGetData.postValue(data.memberList)
                }
                1 -> {
                    onTheWayData.postValue(data.memberList)
                }
            }


        }.onError {
        }

    }

    /**
     * Stops the receiver callbacks, which call loadLocalUser again, from registering the same
     * receiver a second time.
     */
    var mLoginReceiverRegister = false
    private var loginReceiver = InnerLoginReceiver()

    var user = MutableLiveData<User?>()

    var memberConfig = MutableLiveData<MemberConfigData>()

    fun loadLocalUser() {
        // Posts whatever LocalConfig holds at this moment, which can be null after a logout.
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

        /**
         * Re-reads the stored user; because of the flag, this call only posts and does not
         * register again.
         */
        override fun onUserUpdate() {

            Log.e("fanss", " onUserUpdate ")

            loadLocalUser()

        }

        override fun onUserLogout() {
            Log.e("fanss", " onUserLogout ")
            loadLocalUser()
        }

        override fun onComplete(message: String?) {

        }

        override fun onError(error: String?) {
            Log.e("fanss", " login  error  message is  $error")
        }

        override fun onCancel() {
            Log.e("fanss", " login  cancel ")
        }
    }


    /**
     * Fills memberConfig, which openMemberShip indexes into, so a purchase depends on this call
     * having completed.
     */
    fun loadMemberConfig() {
        execute {

            val url = "https://api.example/shucheng/member/config"

            val response = RxHttp.get(url)
                .toText("utf-8").await()
            Log.e("fanss", " it ${response}")
            val memberConfigData =
                Gson().fromJson(response, MemberConfigData::class.java)

            memberConfig.postValue(memberConfigData)

        }.onError {
        }
    }


    inner class PayReceiver : PayBroadcastReceiver() {

        override fun onPaySuccess() {
            Log.e("fanss", " wxPay is success")
        }

        override fun onPayCancel() {
            Log.e("fanss", " wxPay is cancel")
        }

        override fun onPayFailed() {
            Log.e("fanss", " wxPay is failed")
        }

    }


    fun openMemberShip(selectContent : Int) {



        execute {

            val userId = LocalConfig.user!!.userId
            // memberConfig must already hold the list from loadMemberConfig, and selectContent
            // must index into it; otherwise the throw goes to onError and is toasted.
            val content =  memberConfig.value!!.memberConfigList.get(selectContent)


            // The description joins name, discount and info with underscores: a plan with name
            // "A", discount "8" and info "x" sends "A_8_x".
            val response = RxHttp.postForm("https://api.example/shucheng/wechatpay/create")
                .add("description", "${content.name}_${content.salesDiscount}_${content.salesInfo}")
                .add("total", content.currentValue)
                .add("userId", userId)
                .toText("utf-8").await()
            Log.e("fanss", " it ${response}")
            val payDataResult =
                Gson().fromJson(response, PayDataResult::class.java)

            // The outcome of the payment is reported through PayReceiver's callbacks, which only
            // log it.
            val client = WeChatPayClient(context)
            client.startPayment(payDataResult.payData)

        }.onError {
            toastOnUi(it.localizedMessage?:"ERROR")
        }

        // This runs as soon as the request is launched, not after it finishes, so the receiver is
        // listening before the payment result can arrive. Later calls find it registered already.
        payReceiver.register(context)

    }

    /**
     * Property initializers run at construction, so this exists before openMemberShip can run,
     * even though it is declared below it.
     */
    var payReceiver = PayReceiver()

    override fun onCleared() {
        super.onCleared()
        loginReceiver.unregister(context)
        payReceiver.unregister(context)
    }


}
