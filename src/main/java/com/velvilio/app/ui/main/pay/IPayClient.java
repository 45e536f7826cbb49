/*
 * Single-method contract for starting a payment from a PayData.
 */
package com.velvilio.app.ui.main.pay;

import com.velvilio.app.data.entities.user.PayData;

public interface IPayClient {

    void startPayment(PayData payData);

}
