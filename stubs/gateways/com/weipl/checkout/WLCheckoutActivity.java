// Stand-in for Worldline's checkout SDK, a billing service that can't be had here.
package com.weipl.checkout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Opens no payment page: every transaction fails (status 0399, unpaid) unless a test has called
 * setNextPaymentPaid(true) just before (status 0300). The result goes, as with the real SDK, to the
 * registered PaymentResponseListener, later on the main looper, as {"msg": 16 '|' fields,
 * "merchant_code": the merchant id}.
 */
public class WLCheckoutActivity {
    private static PaymentResponseListener listener;
    private static boolean nextPaymentPaid;

    public interface PaymentResponseListener {
        void wlCheckoutPaymentResponse(JSONObject response);

        void wlCheckoutPaymentError(JSONObject error);
    }

    /** For tests only: the next opened checkout is paid. */
    public static void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    public static void setPaymentResponseListener(PaymentResponseListener responseListener) {
        listener = responseListener;
    }

    /**
     * This stub does nothing here, unlike the real SDK, which preloads its checkout resources.
     */
    public static void preloadData(Context context) {
    }

    public static void open(Context context, JSONObject request) {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        JSONObject consumer = request.optJSONObject("consumerData");
        String txnId = consumer.optString("txnId");
        String amount = consumer.optJSONArray("items").optJSONObject(0).optString("amount");
        String gatewayTxnId = "WL" + txnId;
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        // status code | status | description | order id | bank code | gateway txn id | amount |
        // request meta | txn time | balance | card id | alias | bank txn id | mandate | rrn | key
        String msg = String.join("|", paid ? "0300" : "0399", paid ? "success" : "failure",
                paid ? "NA" : "Transaction Failed", txnId, "", gatewayTxnId, amount, "", date, "0",
                "", "", gatewayTxnId, "", gatewayTxnId, consumer.optString("token"));
        JSONObject response = new JSONObject();
        try {
            response.put("msg", msg);
            response.put("merchant_code", consumer.optString("merchantId"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PaymentResponseListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.wlCheckoutPaymentResponse(response));
        }
    }
}
