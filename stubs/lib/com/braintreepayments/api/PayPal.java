/*
 * Stand-in for Braintree's PayPal (com.braintreepayments.api), which no registry here serves:
 * billing always answers unpaid. requestOneTimePayment posts to the main looper, as a return from
 * the PayPal browser would, a call of onCancel(PAYPAL_REQUEST_CODE) on every BraintreeCancelListener
 * of the fragment (unless its activity is finishing). It never creates a nonce.
 */
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {

    /** Request code reported to onCancel (the PayPal browser-switch code). */
    private static final int PAYPAL_REQUEST_CODE = 13591;

    private PayPal() {
    }

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.activity.isFinishing()) return;
            for (BraintreeListener listener : fragment.getListeners()) {
                if (listener instanceof BraintreeCancelListener) ((BraintreeCancelListener) listener).onCancel(PAYPAL_REQUEST_CODE);
            }
        });
    }
}
