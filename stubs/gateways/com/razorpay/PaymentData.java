// Stand-in for the Razorpay checkout SDK, a billing service that can't be had here.
package com.razorpay;

import org.json.JSONObject;

/**
 * The payment and order ids that Checkout hands to the listener.
 */
public class PaymentData {
    private final JSONObject data;

    PaymentData(JSONObject data) {
        this.data = data;
    }

    public String getPaymentId() {
        return data.optString("razorpay_payment_id", null);
    }

    public JSONObject getData() {
        return data;
    }
}
