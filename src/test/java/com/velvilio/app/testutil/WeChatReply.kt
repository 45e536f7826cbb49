/*
 * Test helper that imitates WeChat answering the app. It sends the SDK's message args, takes the
 * intent that Robolectric recorded, and builds the target activity with it.
 */
package com.velvilio.app.testutil

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat's answer, sent through the SDK's own channel to the app's entry activity [target]. */
fun replyFromWeChat(target: Class<out Activity>, resp: BaseResp) {
    val app = RuntimeEnvironment.getApplication()
    val args = MMessageActV2.Args()
    args.targetPkgName = app.packageName
    args.targetClassName = target.name
    args.content = "weixin://"
    args.bundle = Bundle().also { resp.toBundle(it) }
    MMessageActV2.send(app, args)
    // Under Robolectric the activity start is recorded, not run, so the intent is read back here
    // and started by hand.
    val intent = shadowOf(app).nextStartedActivity
    intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    Robolectric.buildActivity(target, intent).create()
    idle()
}
