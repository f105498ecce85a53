/* Stand-in for Braintree's BraintreeCancelListener (com.braintreepayments.api.interfaces), which no registry here serves: called by the PayPal stand-in when the "user" cancels, i.e. always. */
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
