/*
 * Wraps a bold header layout whose root is itself a MaterialTextView, so there are no children to
 * look up. inflate creates the view, optionally attaches it to the parent, and bind casts the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class SydaDorBoldHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private SydaDorBoldHeaderBinding(@NonNull MaterialTextView rootView,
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
  public static SydaDorBoldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_scan_go_cart_bold_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SydaDorBoldHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly because this bind does no child lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single view, so text and rootView are the same object.
    MaterialTextView text = (MaterialTextView) rootView;

    // A root that is not a MaterialTextView throws ClassCastException at the cast above.
    return new SydaDorBoldHeaderBinding((MaterialTextView) rootView, text);
  }
}
