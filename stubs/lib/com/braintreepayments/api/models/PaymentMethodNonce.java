/* Stand-in for Braintree's PaymentMethodNonce (com.braintreepayments.api.models), which no registry here serves: the base of nonces (the PayPal stand-in never creates one). */
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {

    private final String nonce;

    protected PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
