/*
 * Wraps a layout whose root is itself the only text view, so bind does no child lookup; the title
 * field and getRoot return the same MaterialTextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CartUnavailableProductTitleBinding implements ViewBinding {
  private final MaterialTextView rootView;

  public final MaterialTextView title;

  private CartUnavailableProductTitleBinding(MaterialTextView rootView, MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }

  public static CartUnavailableProductTitleBinding bind(View rootView) {
    // Rejects null explicitly, because casting null would not throw and the binding would
    // otherwise hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView title = (MaterialTextView) rootView;

    return new CartUnavailableProductTitleBinding((MaterialTextView) rootView, title);
  }

  public static CartUnavailableProductTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the text view itself, which bind requires.
    View root = inflater.inflate(LayoutIds.item_cart_unavailable_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
