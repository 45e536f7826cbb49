/*
 * Receives callbacks from the WeChat SDK. Each time the activity is created or handed a new
 * intent, it passes that intent to the SDK, which calls onReq or onResp, and then finishes. onResp
 * turns the result code into a LoginHelper broadcast and sends the authorization code after a
 * successful login. getAccessToken and getUserInfo chain two HTTPS GETs on background threads
 * through toConnectionNet, and report any failure as a login-error broadcast.
 */
package com.velvilio.app.release.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velvilio.app.ui.main.my.LoginHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mAPI;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static final String WX_API_HOST = "https://api.weixin.qq.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh instance mAPI is null, so the SDK handle is created once per activity; the
        // last argument asks the SDK to check signatures.
        if (mAPI == null) {
            mAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        }

        if (mAPI != null) {
            mAPI.handleIntent(getIntent(), this);
        }
        // The activity shows no UI of its own and closes as soon as the intent has been
        // dispatched.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent reuses the SDK handle built in onCreate rather than creating another.
        if (mAPI != null) {
            mAPI.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A code is forwarded only for ERR_OK on a SENDAUTH response; ERR_OK for other response
        // types and unlisted codes broadcast nothing, though the activity still finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Log.e("fanss", " wx login is success ");

                    // The cast holds only because the type check above confirmed that the response
                    // answers an authorization request.
                    SendAuth.Resp wxResp = (SendAuth.Resp) resp;
                    LoginHelper.broadcastWxLoginComplete(this, wxResp.code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LoginHelper.broadcastWxLoginCancel(this);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                LoginHelper.broadcastWxLoginError(this, "auth denied!");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                LoginHelper.broadcastWxLoginError(this, "sent failed!");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                LoginHelper.broadcastWxLoginError(this, "operation is not support!");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                LoginHelper.broadcastWxLoginError(this, "COMM error!");
                break;
            default:
                break;
        }
        finish();
    }

    private void getAccessToken(String code) {

        Log.e("fanss", " wx login is success ");

        // The response JSON must carry access_token and openid, or getString throws and the catch
        // below broadcasts an error.
        final String url = WX_API_HOST + "/sns/oauth2/access_token" +
                "?appid=" + WX_APP_ID +
                "&secret=" + WX_APP_SECRET +
                "&code=" + code +
                "&grant_type=authorization_code";
        // The request runs on its own thread because Android forbids network I/O on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String data = toConnectionNet(url);
                    JSONObject obj = new JSONObject(data);
                    getUserInfo(obj.getString("access_token"), obj.getString("openid"), obj.toString());
                } catch (Exception e) {
                    LoginHelper.broadcastWxLoginError(WXEntryActivity.this, e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns the response body, or an empty string when the request fails. A failure also
     * broadcasts an error here, and a caller that then parses the empty string broadcasts a second
     * error from its own catch.
     */
    private String toConnectionNet(String url) {
        String response = "";
        try {

            URL u = new URL(url);
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) u.openConnection();
            // 设置请求方式
            httpsURLConnection.setRequestMethod("GET");
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.setDoOutput(true);
            // Connect and read timeouts are both 50 seconds (50000 ms).
            httpsURLConnection.setConnectTimeout(50000);
            httpsURLConnection.setReadTimeout(50000);
            httpsURLConnection.connect();
            InputStream inputStream = httpsURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = null;
            // readLine strips line terminators, so a multi-line body is joined with no separators.
            while ((line = bufferedReader.readLine()) != null) {
                response += line;
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            LoginHelper.broadcastWxLoginError(this, e.toString());
        }
        return response;
    }

    private void getUserInfo(String token, String openId, String tokenJson) {

        final String url = WX_API_HOST + "/sns/userinfo" +
                "?access_token=" + token +
                "&openid=" + openId;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any result is discarded; only an exception from the request or the parse
                    // leads to an error broadcast.
                    String data = toConnectionNet(url);
                    // parsed only to surface malformed responses as errors
                    new JSONObject(data);
                } catch (Exception e) {
                    LoginHelper.broadcastWxLoginError(WXEntryActivity.this, e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
