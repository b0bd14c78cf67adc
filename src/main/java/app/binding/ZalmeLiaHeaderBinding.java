/*
 * Binds a layout made of a single MaterialTextView, with no children to look up. bind checks for
 * null and casts the view, and inflate creates the view detached before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ZalmeLiaHeaderBinding implements ViewBinding {
  private final MaterialTextView rootView;

  /**
   * Refers to the same view as rootView, since the text view is the whole layout.
   */
  public final MaterialTextView text;

  private ZalmeLiaHeaderBinding(MaterialTextView rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmeLiaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_scan_go_cart_regular_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmeLiaHeaderBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null view gets a named exception here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; there is no missing-id error because
    // nothing is searched.
    MaterialTextView text = (MaterialTextView) rootView;

    return new ZalmeLiaHeaderBinding((MaterialTextView) rootView, text);
  }
}
