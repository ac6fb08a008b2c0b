// Stand-in for razorpay-java's Payment: Razorpay's servers can't be reached here.
package com.razorpay;

import org.json.JSONObject;

/**
 * A payment as RazorpayClient.payments.fetch returns it: its JSON fields, read with get.
 */
public class Payment {
    private final JSONObject json;

    Payment(JSONObject json) {
        this.json = json;
    }

    /**
     * The field's value, or null when the payment has no such field.
     */
    public Object get(String key) {
        return json.opt(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
