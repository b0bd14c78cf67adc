/*
 * Binds an already inflated filters screen whose root is a ConstraintLayout. It exposes its apply
 * button, filter list, scroll view and bottom line, plus an ActionBarBinding and a LoadingBinding
 * for two nested layouts. There is no inflate method here, so callers supply the root view. Each
 * child is looked up by ID in a fixed order, and a nested binding is built as soon as its
 * container is found, so an error from a nested bind stops the remaining checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class FiltersBinding3 implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final ActionBarBinding actionBar;

  public final MaterialButton btnApplyFilters;

  public final LoadingBinding loading;

  public final LinearLayout llFilters;

  public final ScrollView scroll;

  public final View vBottomLine;

  private FiltersBinding3(ConstraintLayout root, ActionBarBinding actionBar,
      MaterialButton btnApplyFilters, LoadingBinding loading,
      LinearLayout llFilters, ScrollView scroll, View vBottomLine) {
    this.root = root;
    this.actionBar = actionBar;
    this.btnApplyFilters = btnApplyFilters;
    this.loading = loading;
    this.llFilters = llFilters;
    this.scroll = scroll;
    this.vBottomLine = vBottomLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FiltersBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound through ActionBarBinding.bind, which checks its own children, so it can throw
      // for a view missing inside the action bar rather than on this screen.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnApplyFilters;
      MaterialButton btnApplyFilters = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      // The loading container is found by ViewIds.clLoading but stored in the loading field as a
      // LoadingBinding, which validates its own children.
      id = ViewIds.clLoading;
      View clLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(clLoading);

      id = ViewIds.llFilters;
      LinearLayout llFilters = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = ViewIds.scroll;
      ScrollView scroll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = ViewIds.vBottomLine;
      View vBottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than a missing-ID error.
      return new FiltersBinding3((ConstraintLayout) rootView, binding_actionBar, btnApplyFilters, binding_loading, llFilters, scroll, vBottomLine);
    }
    // Reached only through a break; id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
