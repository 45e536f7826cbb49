/*
 * Fetches a member list for a given type and publishes it through LiveData. fetchData requests the
 * text body, parses it with Gson into MemberListData, and posts its memberList to memberData on
 * each success; type 0 also feeds alreadyGetData and type 1 feeds onTheWayData.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.entities.user.MemberListData
import com.velvilio.app.data.entities.user.MemberListEntity
import com.velvilio.app.help.LocalConfig
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText

class MemberRecordViewModel(application: Application) : BaseViewModel(application) {
    var memberData = MutableLiveData<MemberListEntity>()

    var alreadyGetData = MutableLiveData<MemberListEntity>()

    var onTheWayData = MutableLiveData<MemberListEntity>()

    fun fetchData(type: Int) {
        execute {
            // LocalConfig.user must be set before this is called; a null user throws here, inside
            // the execute block.
            val user = LocalConfig.user!!
            val response = RxHttp.get("https://api.example/shucheng/member/list?userId=${user.userId}&type=$type")
                .toText("utf-8")
                .await()
            Log.e("fanss", " it $response")
            val data = Gson().fromJson(response, MemberListData::class.java)
            memberData.postValue(data.memberList)
            // Any type other than 0 or 1 updates only memberData.
            when (type) {
                0 -> {
                    alreadyGetData.postValue(data.memberList)
                }

                1 -> {
                    onTheWayData.postValue(data.memberList)
                }
            }
        }.onError {
            toastOnUi(it.localizedMessage ?: "ERROR")
        }
    }
}
