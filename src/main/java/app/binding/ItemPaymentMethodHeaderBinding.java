/*
 * Binds the payment-method header item, a layout whose root is itself a MaterialTextView. inflate
 * creates it from LayoutIds.item_payment_method_header, and bind wraps it without looking up any
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class ItemPaymentMethodHeaderBinding implements ViewBinding {
    private final MaterialTextView rootView;

    /**
     * Same view as the root, exposed so callers can set the header text through a named field.
     */
    public final MaterialTextView header;

    private ItemPaymentMethodHeaderBinding(
        MaterialTextView rootView,
        MaterialTextView header
    ) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    public MaterialTextView getRoot() {
        return this.rootView;
    }

    public static ItemPaymentMethodHeaderBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
            android.view.View root = inflater.inflate(LayoutIds.item_payment_method_header, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    /**
     * A null root fails with the message "rootView"; a root of another type fails on the cast with
     * ClassCastException.
     */
    public static ItemPaymentMethodHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MaterialTextView header = (MaterialTextView)rootView;

            return new ItemPaymentMethodHeaderBinding((MaterialTextView) rootView, header);
    }

}
