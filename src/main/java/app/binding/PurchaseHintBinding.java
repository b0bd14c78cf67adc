/*
 * Binds a layout made of a single MaterialTextView. The binding exposes no named field, so callers
 * reach the text view only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class PurchaseHintBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private PurchaseHintBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the text view itself.
    View root = inflater.inflate(LayoutIds.purchase_list_detail_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed here; a root that is not a MaterialTextView fails with
    // ClassCastException.
    return new PurchaseHintBinding((MaterialTextView) rootView);
  }
}
