/*
 * Short-lived activity that passes an incoming payment-response Intent to IWXAPI for parsing. It
 * maps the result code to one of PayHelper's broadcasts, then finishes at once.
 */
package com.velvilio.app.ui.main.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayResultActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent calls back onResp on this handler. finish follows so no screen stays open.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when this instance is reused. setIntent makes later getIntent calls
        // return the new Intent, and the api created in onCreate is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("PayResultActivity", "onPayFinish, errCode = " + resp.errCode);
        // ERR_OK maps to success and ERR_USER_CANCEL to cancel. Any other code, including unlisted
        // ones, maps to failed.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                PayHelper.broadcastPayResultSuccess(this);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                PayHelper.broadcastPayResultCancel(this);
                break;
            default:
                PayHelper.broadcastPayResultFailed(this);
                break;
        }
    }

}
