/*
 * Binds a button cell whose layout's root is the MaterialButton itself, so getRoot and button
 * return one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellButtonBinding implements ViewBinding {
  private final MaterialButton root;

  public final MaterialButton button;

  private CellButtonBinding(MaterialButton root, MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public MaterialButton getRoot() {
    return root;
  }

  public static CellButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView runs only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.beagle_cell_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellButtonBinding bind(View rootView) {
    // The explicit null check throws a NullPointerException with message "rootView" before the
    // cast below. That cast throws ClassCastException for any view that is not a MaterialButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new CellButtonBinding((MaterialButton) rootView, button);
  }
}
