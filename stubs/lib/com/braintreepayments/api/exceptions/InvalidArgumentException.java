/* Stand-in for Braintree's InvalidArgumentException (com.braintreepayments.api.exceptions), which no registry here serves: thrown by BraintreeFragment.newInstance for a missing activity. */
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
