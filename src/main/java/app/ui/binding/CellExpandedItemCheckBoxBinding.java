/*
 * Binds the check-box cell layout, whose root view is itself the MaterialCheckBox, so the binding
 * exposes one widget under two names. inflate builds the view and passes it to bind, which checks
 * for null and casts; no child is looked up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellExpandedItemCheckBoxBinding implements ViewBinding {
    private final MaterialCheckBox rootView;

    public final MaterialCheckBox checkBox;

    private CellExpandedItemCheckBoxBinding(MaterialCheckBox rootView, MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    public static CellExpandedItemCheckBoxBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. When attachToParent is true, parent must be non-null for the addView call
        // below.
        View root = inflater.inflate(LayoutIds.beagle_cell_expanded_item_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellExpandedItemCheckBoxBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other widget type fails here with ClassCastException.
        MaterialCheckBox checkBox = (MaterialCheckBox) rootView;

        return new CellExpandedItemCheckBoxBinding((MaterialCheckBox) rootView, checkBox);
    }
}
