/* Stand-in for Braintree's BraintreeListener (com.braintreepayments.api.interfaces), which no registry here serves: the common type of the listeners a BraintreeFragment holds. */
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
