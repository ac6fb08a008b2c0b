// Stand-in for razorpay-java's RazorpayClient: Razorpay's servers can't be reached here.
package com.razorpay;

/**
 * Looks up the payments that the Checkout stand-in made in this process.
 */
public class RazorpayClient {
    public final PaymentClient payments = new PaymentClient();

    public RazorpayClient(String key, String secret) {
    }

    public static class PaymentClient {
        public Payment fetch(String id) {
            // An unknown id throws IllegalArgumentException here, whereas the real client throws
            // RazorpayException.
            if (!Checkout.PAYMENTS.containsKey(id)) {
                throw new IllegalArgumentException("The id provided does not exist: " + id);
            }
            return new Payment(Checkout.PAYMENTS.get(id));
        }
    }
}
