/*
 * Wraps a one-view layout whose root is a MaterialCheckBox, so root and checkBox refer to the same
 * view. inflate creates it detached and attaches it only when asked; bind only checks for null and
 * casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.di2.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class RateReasonItemBinding implements ViewBinding {
    private final MaterialCheckBox root;
    public final MaterialCheckBox checkBox;

    private RateReasonItemBinding(MaterialCheckBox root, MaterialCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public MaterialCheckBox getRoot() {
        return root;
    }

    public static RateReasonItemBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root view of any other class fails with ClassCastException here, since no child lookup
        // narrows it first.
        MaterialCheckBox root = (MaterialCheckBox) view;
        return new RateReasonItemBinding(root, (MaterialCheckBox) view);
    }

    public static RateReasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_rate_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
