/*
 * Binds the switch cell layout, whose root view is itself the SwitchMaterial, so getRoot and
 * switchButton return one object. inflate creates the view and passes it to bind, which rejects
 * null and casts; no id lookup is involved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellSwitchBinding implements ViewBinding {
    private final SwitchMaterial rootView;

    public final SwitchMaterial switchButton;

    private CellSwitchBinding(SwitchMaterial rootView, SwitchMaterial switchButton) {
        this.rootView = rootView;
        this.switchButton = switchButton;
    }

    @Override
    public SwitchMaterial getRoot() {
        return rootView;
    }

    public static CellSwitchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so attaching stays under the caller's flag. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.beagle_cell_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellSwitchBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        SwitchMaterial switchButton = (SwitchMaterial) rootView;

        return new CellSwitchBinding((SwitchMaterial) rootView, switchButton);
    }
}
