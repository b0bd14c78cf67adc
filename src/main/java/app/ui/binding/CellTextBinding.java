/*
 * Binds a text cell whose layout's root is the MaterialTextView itself, so the root and text
 * fields hold one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellTextBinding implements ViewBinding {
  private final MaterialTextView root;

  public final MaterialTextView text;

  private CellTextBinding(MaterialTextView root, MaterialTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public MaterialTextView getRoot() {
    return root;
  }

  public static CellTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only gives layout params. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.beagle_cell_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellTextBinding bind(View rootView) {
    // Gives a NullPointerException with message "rootView" before casting. The cast throws
    // ClassCastException when the root is not a MaterialTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView text = (MaterialTextView) rootView;

    return new CellTextBinding((MaterialTextView) rootView, text);
  }
}
