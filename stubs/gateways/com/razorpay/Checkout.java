// Stand-in for the Razorpay checkout SDK, a billing service that can't be had here.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens no payment page: every payment fails (unpaid) unless a test has called
 * setNextPaymentPaid(true) just before. The result goes, as with the real SDK, to the opening
 * activity's PaymentResultWithDataListener, later on the main looper.
 */
public class Checkout {
    /** Payments made so far, by payment id; RazorpayClient.payments.fetch reads them. */
    static final Map<String, JSONObject> PAYMENTS = new HashMap<>();
    private static boolean nextPaymentPaid;

    /** For tests only: the next opened checkout is paid. */
    public static void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    public static void preload(Context context) {
    }

    /**
     * This stub ignores the key, unlike the real SDK, which needs it to start a checkout.
     */
    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        String orderId = options.optString("order_id");
        String paymentId = "pay_" + orderId.replaceFirst("^order_", "");
        long now = System.currentTimeMillis() / 1000;
        JSONObject data = new JSONObject();
        try {
            JSONObject payment = new JSONObject();
            payment.put("id", paymentId);
            payment.put("order_id", orderId);
            payment.put("amount", options.opt("amount"));
            payment.put("currency", options.optString("currency"));
            payment.put("status", paid ? "captured" : "failed");
            payment.put("method", "card");
            if (!paid) {
                payment.put("reason", "payment_failed");
            }
            payment.put("created_at", now);
            if (paid) {
                // A failed payment was never authorised and has no authorized_at.
                payment.put("authorized_at", now);
            }
            payment.put("acquirer_data", new JSONObject());
            PAYMENTS.put(paymentId, payment);
            data.put("razorpay_payment_id", paymentId);
            data.put("razorpay_order_id", orderId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.onPaymentSuccess(paymentId, new PaymentData(data));
            } else {
                listener.onPaymentError(0, "Payment failed", new PaymentData(data));
            }
        });
    }
}
