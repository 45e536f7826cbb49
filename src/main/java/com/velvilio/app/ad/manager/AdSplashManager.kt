/*
 * Manages one GMSplashAd at a time for an activity, using the force-load-bottom flag, load
 * callback and ad listener passed to the constructor. loadSplashAd creates a new ad, attaches the
 * listener, builds a slot sized to the screen and starts the load, with results reported through
 * the stored load callback. printInfo logs the bidding, best-price and cache data the current ad
 * exposes, and does nothing before the first load. destroy releases the ad and drops the
 * references to the activity and both callbacks.
 */
package com.velvilio.app.ad.manager

import android.app.Activity
import android.util.Log

import com.bytedance.msdk.adapter.util.Logger
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.velvilio.app.ui.ad.DeviceUtil
import com.velvilio.app.ad.util.SplashUtils

class AdSplashManager(
    private var mActivity: Activity?,
    mForceLoadBottom: Boolean,
    mGMSplashAdLoadCallback: GMSplashAdLoadCallback?,
    mSplashAdListener: GMSplashAdListener?
) {

    /**
     * These defaults are overwritten by the init block at the end of the class.
     */
    private var mForceLoadBottom: Boolean = false

    private var mSplashAdListener: GMSplashAdListener? = null
    private var mGMSplashAdLoadCallback: GMSplashAdLoadCallback? = null

    /**
     * Holds the ad made by the latest loadSplashAd call; it is null until the first load.
     */
    var splashAd: GMSplashAd? = null
        private set

    fun loadSplashAd(splashUnitId: String?) {
        // Each call creates a new ad, and the listener is attached before loadAd so events raised
        // during the load reach it.
        splashAd = GMSplashAd(mActivity, splashUnitId)
        splashAd!!.setAdSplashListener(mSplashAdListener)
        // The slot uses the screen width and the real screen height, the AD_TIME_OUT timeout, and
        // the stored force-load-bottom flag.
        val splashAdSlot = GMAdSlotSplash.Builder()
            .setImageAdSize(DeviceUtil.getScreenWidth(mActivity), DeviceUtil.getRealScreenHeight(mActivity))
            .setTimeOut(AD_TIME_OUT)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .setForceLoadBottom(mForceLoadBottom)
            .build()
        // The load outcome is delivered to mGMSplashAdLoadCallback together with the network
        // request info from SplashUtils.
        splashAd!!.loadAd(splashAdSlot, SplashUtils.getGMNetworkRequestInfo(), mGMSplashAdLoadCallback)
    }

    /**
     * Logs the bidding, best-price and cache information of the loaded splash ad.
     */
    fun printInfo() {
        // Before any load splashAd is null and the whole method logs nothing.
        if (splashAd != null) {
            val multiBiddingEcpm: List<GMAdEcpmInfo>? = splashAd!!.getMultiBiddingEcpm()
            // Each of the three lists or entries may be null and is then skipped without logging.
            if (multiBiddingEcpm != null) {
                for (ecpmInfo in multiBiddingEcpm) {
                    Log.e(
                        TAG,
                        "\u591a\u9636+client\u76f8\u5173\u4fe1\u606f AdNetworkPlatformId" + ecpmInfo.adNetworkPlatformId + "  AdNetworkRitId:" + ecpmInfo.adNetworkRitId
                                + "  ReqBiddingType:" + ecpmInfo.reqBiddingType + "  PreEcpm:" + ecpmInfo.preEcpm
                                + "  LevelTag:" + ecpmInfo.levelTag + "  ErrorMsg:" + ecpmInfo.errorMsg
                    )
                }
            }
            val ecpmInfo: GMAdEcpmInfo? = splashAd!!.getBestEcpm()
            if (ecpmInfo != null) {
                Log.e(
                    TAG,
                    "***\u5b9e\u65f6\u586b\u5145/\u7f13\u5b58\u6c60\u4e2d\u4ef7\u683c\u6700\u4f18\u7684\u4ee3\u7801\u4f4d\u4fe1\u606f*** AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() + "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg()
                )
            }
            val cacheEcpmInfos: List<GMAdEcpmInfo>? = splashAd!!.getCacheList()
            if (cacheEcpmInfos != null) {
                for (ecpmInfo in cacheEcpmInfos) {
                    Log.e(
                        TAG,
                        "***\u7f13\u5b58\u6c60\u7684\u5168\u90e8\u4fe1\u606f*** AdNetworkPlatformId" + ecpmInfo.adNetworkPlatformId + "  AdNetworkRitId:" + ecpmInfo.adNetworkRitId
                                + "  ReqBiddingType:" + ecpmInfo.reqBiddingType + "  PreEcpm:" + ecpmInfo.preEcpm
                                + "  LevelTag:" + ecpmInfo.levelTag + "  ErrorMsg:" + ecpmInfo.errorMsg
                    )
                }
            }
            Logger.e(
                TAG,
                "adNetworkPlatformId: " + splashAd!!.getAdNetworkPlatformId()
                        .toString() + "   adNetworkRitId\uff1a" + splashAd!!.getAdNetworkRitId() + "   preEcpm: " + splashAd!!.getPreEcpm()
            )
            if (splashAd != null) {
                Log.d(TAG, "ad load infos: " + splashAd!!.getAdLoadInfoList())
            }
        }
    }

    /**
     * Can be called whether or not an ad was loaded; clearing the fields below means the manager
     * no longer holds the activity or callbacks.
     */
    fun destroy() {
        if (splashAd != null) {
            splashAd!!.destroy()
        }
        mActivity = null
        mGMSplashAdLoadCallback = null
        mSplashAdListener = null
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the field declarations or their defaults would overwrite the constructor values.
     */
    init {
        this.mForceLoadBottom = mForceLoadBottom
        this.mGMSplashAdLoadCallback = mGMSplashAdLoadCallback
        this.mSplashAdListener = mSplashAdListener
    }

    companion object {
        /**
         * Passed to setTimeOut on every slot that loadSplashAd builds.
         */
        private const val AD_TIME_OUT = 5000
        private val TAG: String = AdSplashManager::class.java.simpleName
    }
}
