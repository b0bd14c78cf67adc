/*
 * Binds a check box cell whose layout's root is the MaterialCheckBox itself. The root and checkBox
 * fields therefore hold the same view, and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellCheckBoxBinding implements ViewBinding {
  private final MaterialCheckBox root;

  public final MaterialCheckBox checkBox;

  private CellCheckBoxBinding(MaterialCheckBox root, MaterialCheckBox checkBox) {
    this.root = root;
    this.checkBox = checkBox;
  }

  @Override
  public MaterialCheckBox getRoot() {
    return root;
  }

  public static CellCheckBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. With attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.beagle_cell_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellCheckBoxBinding bind(View rootView) {
    // Null is rejected with message "rootView". A non-null view of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialCheckBox checkBox = (MaterialCheckBox) rootView;

    return new CellCheckBoxBinding((MaterialCheckBox) rootView, checkBox);
  }
}
