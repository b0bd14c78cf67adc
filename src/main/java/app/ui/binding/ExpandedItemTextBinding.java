/*
 * Binds the expanded item text layout, where the root view is the only MaterialTextView and serves
 * as the text field too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class ExpandedItemTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private ExpandedItemTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent gives the view its layout params, and the view is attached only when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.beagle_cell_expanded_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedItemTextBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so the explicit check throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a MaterialTextView.
    MaterialTextView text = (MaterialTextView) rootView;

    // Both fields point to the same view instance.
    return new ExpandedItemTextBinding((MaterialTextView) rootView, text);
  }
}
