/* Stand-in for Braintree's BraintreeErrorListener (com.braintreepayments.api.interfaces), which no registry here serves (the PayPal stand-in reports no errors). */
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
