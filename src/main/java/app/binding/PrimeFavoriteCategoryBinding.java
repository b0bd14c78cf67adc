/*
 * Wraps a layout whose root is a PrimeFavoriteCategoryView, exposing that view both as the root
 * and as categoryView. bind null-checks and casts the given view with no child lookups. inflate
 * builds the layout detached, adds it to the parent when attachToParent is true, and binds the
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.caldefen.presentation.view.PrimeFavoriteCategoryView;

import app.di2.LayoutIds;

public final class PrimeFavoriteCategoryBinding implements ViewBinding {
  private final PrimeFavoriteCategoryView root;

  public final PrimeFavoriteCategoryView categoryView;

  private PrimeFavoriteCategoryBinding(PrimeFavoriteCategoryView root,
      PrimeFavoriteCategoryView categoryView) {
    this.root = root;
    this.categoryView = categoryView;
  }

  @Override
  public PrimeFavoriteCategoryView getRoot() {
    return root;
  }

  public static PrimeFavoriteCategoryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is of any other type.
    PrimeFavoriteCategoryView categoryView = (PrimeFavoriteCategoryView) rootView;

    return new PrimeFavoriteCategoryBinding(categoryView, categoryView);
  }

  public static PrimeFavoriteCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_prime_favorite_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
