/*
 * Binds the radio-button cell layout, whose root view is itself the MaterialRadioButton, so
 * rootView and radioButton are the same object. inflate creates the view and hands it to bind,
 * which checks for null and casts instead of searching children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellExpandedItemRadioButtonBinding implements ViewBinding {
    private final MaterialRadioButton rootView;

    public final MaterialRadioButton radioButton;

    private CellExpandedItemRadioButtonBinding(MaterialRadioButton rootView,
            MaterialRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    public MaterialRadioButton getRoot() {
        return rootView;
    }

    public static CellExpandedItemRadioButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be resolved; the view is attached
        // separately below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.beagle_cell_expanded_item_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellExpandedItemRadioButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a MaterialRadioButton throws ClassCastException at this cast.
        MaterialRadioButton radioButton = (MaterialRadioButton) rootView;

        return new CellExpandedItemRadioButtonBinding((MaterialRadioButton) rootView, radioButton);
    }
}
