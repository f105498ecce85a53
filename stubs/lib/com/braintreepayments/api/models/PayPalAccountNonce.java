/* Stand-in for Braintree's PayPalAccountNonce (com.braintreepayments.api.models), which no registry here serves: a PayPal nonce with its payer id (the PayPal stand-in never creates one). */
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    private final String payerId;

    public PayPalAccountNonce(String nonce, String payerId) {
        super(nonce);
        this.payerId = payerId;
    }

    public String getPayerId() {
        return payerId;
    }
}
