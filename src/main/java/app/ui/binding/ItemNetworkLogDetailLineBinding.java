/*
 * Binds one line item of the network log detail list, whose root view is itself the
 * MaterialTextView, so rootView and textView are the same object. inflate creates the view and
 * hands it to bind, which rejects null and casts; no child lookup by id takes place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemNetworkLogDetailLineBinding implements ViewBinding {
    private final MaterialTextView rootView;

    public final MaterialTextView textView;

    private ItemNetworkLogDetailLineBinding(MaterialTextView rootView, MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public MaterialTextView getRoot() {
        return rootView;
    }

    public static ItemNetworkLogDetailLineBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; a true attachToParent then needs a non-null parent for
        // addView.
        View root = inflater.inflate(LayoutIds.beagle_item_network_log_detail_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNetworkLogDetailLineBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        MaterialTextView textView = (MaterialTextView) rootView;

        return new ItemNetworkLogDetailLineBinding((MaterialTextView) rootView, textView);
    }
}
