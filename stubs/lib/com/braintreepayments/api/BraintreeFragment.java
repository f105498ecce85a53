/*
 * Stand-in for Braintree's BraintreeFragment (com.braintreepayments.api), which no registry here
 * serves: holds the activity and the listeners that PayPal answers (see PayPal.java). It is a plain
 * object, not added to the activity. No client token is checked. As in the real library, an
 * activity that itself implements a listener interface is added as a listener.
 */
package com.braintreepayments.api;

import android.app.Activity;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;
import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {

    final Activity activity;
    private final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment(Activity activity) {
        this.activity = activity;
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        if (activity == null) throw new InvalidArgumentException("Activity is null");
        BraintreeFragment fragment = new BraintreeFragment(activity);
        if (activity instanceof BraintreeListener) fragment.addListener((BraintreeListener) activity);
        return fragment;
    }

    public synchronized <T extends BraintreeListener> void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized <T extends BraintreeListener> void removeListener(T listener) {
        listeners.remove(listener);
    }

    public synchronized List<BraintreeListener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
