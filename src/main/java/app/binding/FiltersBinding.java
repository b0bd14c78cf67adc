/*
 * Binds a filter screen made of a search header, a clear-filters button, a loading overlay and a
 * RecyclerView of filters. bind checks the four children in order and throws a
 * NullPointerException naming the first missing resource. When all four are present, it wraps the
 * root, cast to ConstraintLayout, together with the two nested bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view under ViewIds.actionBar. That id yields an ActionBarBinding on
   * other screens, but here it is bound as a SearchHeaderBinding, so this layout must put a search
   * header under that id.
   */
  @NonNull
  public final SearchHeaderBinding filterBar;

  @NonNull
  public final MaterialButton clearFiltersButton;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView filtersList;

  private FiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchHeaderBinding filterBar, @NonNull MaterialButton clearFiltersButton,
      @NonNull LoadingBinding loadingLayout, @NonNull RecyclerView filtersList) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.clearFiltersButton = clearFiltersButton;
    this.loadingLayout = loadingLayout;
    this.filtersList = filtersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can report which view is missing.
    int id;
    // Labelled block: a null lookup breaks out to the error path; only a full set of views reaches
    // the return.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The header is wrapped right after it is found, so anything the nested bind throws comes
      // before the button, overlay and list are checked.
      SearchHeaderBinding binding_filterBar = SearchHeaderBinding.bind(actionBar);

      id = ViewIds.btnClearFilters;
      MaterialButton btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding binding_loadingLayout = LoadingBinding.bind(clLoading);

      id = ViewIds.rvFilters;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      // The local btnClearFilters feeds the clearFiltersButton field; argument order carries the
      // mapping.
      return new FiltersBinding((ConstraintLayout) rootView, binding_filterBar,
          btnClearFilters, binding_loadingLayout, filtersList);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
