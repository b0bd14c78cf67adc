/*
 * Wraps the special products item layout, whose root is itself a SpecialProductView, so no child
 * lookups are needed; inflate creates the view and bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.caldefen.presentation.view.product.SpecialProductView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

/** Reads the special products item layout. */
public final class SpecialProductItemBinding implements ViewBinding {
  private final SpecialProductView root;
  /**
   * Refers to the same object as root, because the layout's root and the product view are one
   * view.
   */
  public final SpecialProductView specialProduct;

  private SpecialProductItemBinding(SpecialProductView root, SpecialProductView specialProduct) {
    this.root = root;
    this.specialProduct = specialProduct;
  }

  @Override
  public SpecialProductView getRoot() {
    return root;
  }

  /**
   * Rejects null with a NullPointerException whose message is "rootView"; a non-null view of
   * another class fails the cast with a ClassCastException.
   */
  public static SpecialProductItemBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    SpecialProductView specialProduct = (SpecialProductView) view;
    return new SpecialProductItemBinding((SpecialProductView) view, specialProduct);
  }

  /**
   * Inflates with attachToParent false so the root itself is returned, then adds it to parent only
   * on request.
   */
  public static SpecialProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_caldefen_special_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
