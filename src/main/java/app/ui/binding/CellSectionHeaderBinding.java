/*
 * Binds a section header cell whose layout's root is the MaterialTextView itself. getRoot and
 * title therefore return the same view, and bind only checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CellSectionHeaderBinding implements ViewBinding {
  private final MaterialTextView root;

  public final MaterialTextView title;

  private CellSectionHeaderBinding(MaterialTextView root, MaterialTextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  public MaterialTextView getRoot() {
    return root;
  }

  public static CellSectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent just supplies layout params. addView runs only
    // for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.beagle_cell_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellSectionHeaderBinding bind(View rootView) {
    // Null is rejected with message "rootView". Any root that is not a MaterialTextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView title = (MaterialTextView) rootView;

    return new CellSectionHeaderBinding((MaterialTextView) rootView, title);
  }
}
