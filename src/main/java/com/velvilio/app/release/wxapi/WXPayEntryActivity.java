/*
 * Inherits all payment-result handling from PayResultActivity and adds nothing of its own.
 */
package com.velvilio.app.release.wxapi;

import com.velvilio.app.ui.main.pay.PayResultActivity;

public class WXPayEntryActivity extends PayResultActivity {
}
