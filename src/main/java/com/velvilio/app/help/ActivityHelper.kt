package com.velvilio.app.help

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.velvilio.app.ui.welcome.HotSplashActivity
import com.velvilio.app.ui.welcome.WelcomeActivity

/**
 * Follows which activities are started. When the app comes back to the foreground, the first
 * activity that shows starts HotSplashActivity over it. A launch through WelcomeActivity is a
 * cold start with its own splash, so it clears the pending hot start.
 */
object ActivityHelper : Application.ActivityLifecycleCallbacks {

    private var application: Application? = null
    private val startedActivities = hashSetOf<Activity>()
    private var inBackground = false

    // The state belongs to one Application instance; a new one starts it afresh.
    private fun track(activity: Activity) {
        if (activity.application !== application) {
            application = activity.application
            startedActivities.clear()
            inBackground = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        track(activity)
        if (activity is WelcomeActivity &&
            activity.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT == 0
        ) {
            inBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        track(activity)
        startedActivities.add(activity)
        if (inBackground && activity !is WelcomeActivity && activity !is HotSplashActivity) {
            inBackground = false
            activity.startActivity(Intent(activity, HotSplashActivity::class.java))
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities.remove(activity) && startedActivities.isEmpty()
            && !activity.isChangingConfigurations
        ) {
            inBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        startedActivities.remove(activity)
    }
}
