/*
 * Wraps an already-inflated search bar whose root is a ConstraintLayout and exposes its text field
 * and two image views as fields. bind looks up the three children by ID in order and throws,
 * naming the first one it cannot find; there is no inflate helper here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatEditText etSearch;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClear;

  private SearchBarBinding(ConstraintLayout root, AppCompatEditText etSearch,
      AppCompatImageView ivBack, AppCompatImageView ivClear) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SearchBarBinding bind(View root) {
    int id;
    missingId: {
      id = ViewIds.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(root, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(root, id);
      if (ivClear == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A root of another class therefore
      // fails with ClassCastException rather than with the missing-ID exception.
      return new SearchBarBinding((ConstraintLayout) root, etSearch, ivBack, ivClear);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
