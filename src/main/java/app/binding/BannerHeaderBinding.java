/*
 * Binds a layout whose only view is its root MaterialTextView; inflate creates the layout and bind
 * wraps the root, with no child lookups and so no missing-id error path.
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

public final class BannerHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textView;

  private BannerHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the text view itself rather than parent; attaching
    // happens below only if asked, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_special_banner_header_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHeaderBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would let null through and leave a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView are the same object, so either reference reaches the one view.
    MaterialTextView textView = (MaterialTextView) rootView;

    return new BannerHeaderBinding((MaterialTextView) rootView, textView);
  }
}
