/*
 * Wraps a layout that consists of a single MaterialTextView. bind exposes that one view both as
 * the root and as statusText, and inflate creates it without attaching it before optionally adding
 * it to the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class StatusBinding implements ViewBinding {
  private final MaterialTextView rootView;

  public final MaterialTextView statusText;

  private StatusBinding(MaterialTextView rootView, MaterialTextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }

  public static StatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it receives the view
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no children to look up. statusText is the root itself, and any other root type
    // fails this cast.
    MaterialTextView statusText = (MaterialTextView) rootView;

    return new StatusBinding((MaterialTextView) rootView, statusText);
  }
}
