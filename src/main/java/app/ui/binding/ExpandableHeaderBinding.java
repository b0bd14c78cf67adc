/*
 * Binds the expandable header layout. Its root is itself the single MaterialTextView, so no child
 * lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class ExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private ExpandableHeaderBinding(@NonNull MaterialTextView rootView,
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
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout params apply; addView runs
    // only if attachToParent is true.
    View root = inflater.inflate(LayoutIds.beagle_cell_expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of any other type throws
    // ClassCastException.
    MaterialTextView text = (MaterialTextView) rootView;

    // rootView and text end up as the same object, so either reference reaches the one text view.
    return new ExpandableHeaderBinding((MaterialTextView) rootView, text);
  }
}
