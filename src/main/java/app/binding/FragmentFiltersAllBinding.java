/*
 * Binds a filters screen whose ConstraintLayout root holds a search header, an apply button, a
 * RecyclerView of filters and a view named vBottomLine. There is only bind, so the root is
 * inflated elsewhere. The header is found by the actionBar id and handed to
 * SearchHeaderBinding.bind, which binds that subtree on its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFiltersAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under the actionBar id, not from this class's root.
   */
  @NonNull
  public final SearchHeaderBinding header;

  @NonNull
  public final MaterialButton btnApplyFilters;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final View vBottomLine;

  private FragmentFiltersAllBinding(@NonNull ConstraintLayout rootView, @NonNull SearchHeaderBinding header,
      @NonNull MaterialButton btnApplyFilters, @NonNull RecyclerView rvFilters,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.header = header;
    this.btnApplyFilters = btnApplyFilters;
    this.rvFilters = rvFilters;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Any exception the nested bind raises escapes from here, before btnApplyFilters, rvFilters
      // or vBottomLine are checked.
      SearchHeaderBinding header = SearchHeaderBinding.bind(actionBar);

      id = ViewIds.btnApplyFilters;
      MaterialButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = ViewIds.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = ViewIds.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentFiltersAllBinding((ConstraintLayout) rootView, header, btnApplyFilters, rvFilters,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
