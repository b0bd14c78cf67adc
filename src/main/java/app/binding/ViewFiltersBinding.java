/*
 * Wraps the view inflated from LayoutIds.view_filters_view: a ConstraintLayout root with a title
 * text view, a btnShowAllFilters text view and a FlexboxLayout. inflate creates the tree and
 * delegates to bind, which checks the three children in order and builds the binding only when all
 * of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ViewFiltersBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final MaterialTextView btnShowAllFilters;

  public final FlexboxLayout flFilters;

  public final MaterialTextView tvTitle;

  private ViewFiltersBinding(ConstraintLayout root, MaterialTextView btnShowAllFilters,
      FlexboxLayout flFilters, MaterialTextView tvTitle) {
    this.root = root;
    this.btnShowAllFilters = btnShowAllFilters;
    this.flFilters = flFilters;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; it is attached below only on
    // request, and a null parent then throws at addView.
    View root = inflater.inflate(LayoutIds.view_filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child breaks out with id still set to that child's ID. A root that is not a
   * ConstraintLayout is detected only by the cast in the final return.
   */
  public static ViewFiltersBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnShowAllFilters;
      MaterialTextView btnShowAllFilters = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllFilters == null) {
        break missingId;
      }

      id = ViewIds.flFilters;
      FlexboxLayout flFilters = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flFilters == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewFiltersBinding((ConstraintLayout) rootView, btnShowAllFilters, flFilters, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
