/*
 * Wraps a layout whose root view is itself a MaterialTextView, so the root and textView fields
 * hold the same object. inflate builds the view detached, adds it to the parent only when asked,
 * then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class BrineRaHeaderTwoBinding implements ViewBinding {
    private final MaterialTextView root;
    public final MaterialTextView textView;

    private BrineRaHeaderTwoBinding(MaterialTextView root, MaterialTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public MaterialTextView getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException on null input and ClassCastException if the view is not a
     * MaterialTextView; no child lookup takes place.
     */
    public static BrineRaHeaderTwoBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialTextView root = (MaterialTextView) view;
        return new BrineRaHeaderTwoBinding(root, (MaterialTextView) view);
    }

    public static BrineRaHeaderTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_special_banner_header_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
