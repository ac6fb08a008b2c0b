// Stand-in for the Razorpay checkout SDK, a billing service that can't be had here.
package com.razorpay;

/**
 * Told by Checkout how a payment ended; the activity that opens the checkout implements it.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
