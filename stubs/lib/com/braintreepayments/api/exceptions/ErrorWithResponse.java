/* Stand-in for Braintree's ErrorWithResponse (com.braintreepayments.api.exceptions), which no registry here serves: a gateway error with field errors (the PayPal stand-in never reports one). */
package com.braintreepayments.api.exceptions;

import com.braintreepayments.api.models.BraintreeError;
import java.util.ArrayList;
import java.util.List;

public class ErrorWithResponse extends Exception {

    private final List<BraintreeError> fieldErrors;

    public ErrorWithResponse(String message, List<BraintreeError> fieldErrors) {
        super(message);
        this.fieldErrors = fieldErrors == null ? new ArrayList<>() : fieldErrors;
    }

    /** The error for a top-level field, e.g. "creditCard", or null. */
    public BraintreeError errorFor(String field) {
        return new BraintreeError("", getMessage(), fieldErrors).errorFor(field);
    }
}
