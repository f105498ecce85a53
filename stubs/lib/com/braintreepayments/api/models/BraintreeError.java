/* Stand-in for Braintree's BraintreeError (com.braintreepayments.api.models), which no registry here serves: one field error with its message and nested field errors. */
package com.braintreepayments.api.models;

import java.util.ArrayList;
import java.util.List;

public class BraintreeError {

    private final String field;
    private final String message;
    private final List<BraintreeError> fieldErrors;

    public BraintreeError(String field, String message, List<BraintreeError> fieldErrors) {
        this.field = field;
        this.message = message;
        this.fieldErrors = fieldErrors == null ? new ArrayList<>() : fieldErrors;
    }

    public String getMessage() {
        return message;
    }

    public BraintreeError errorFor(String field) {
        for (BraintreeError error : fieldErrors) if (error.field.equals(field)) return error;
        return null;
    }
}
