/* Stand-in for Braintree's PaymentMethodNonceCreatedListener (com.braintreepayments.api.interfaces), which no registry here serves (the PayPal stand-in never calls it: it always cancels). */
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.PaymentMethodNonce;

public interface PaymentMethodNonceCreatedListener extends BraintreeListener {
    void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce);
}
