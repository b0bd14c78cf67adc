/*
 * Holds typed references to the views of a ConstraintLayout-rooted screen: a toolbar binding, a
 * button, a loading binding, two warning panels with their texts, two RecyclerViews and a
 * SwipeRefreshLayout. bind is the only way to get an instance. It looks up each required child by
 * id in a fixed order and wraps the action bar and loading views in their own nested bindings. It
 * then either returns a fully populated binding or throws, naming the first id it could not find.
 * getRoot hands back the same view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding built over the view found under ViewIds.actionBar, not a view itself.
   * The field name and the id differ.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialButton btnCatalog;

  /**
   * This is a nested binding built over the view found under ViewIds.clLoading, not the view
   * itself.
   */
  @NonNull
  public final EmptyLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlWarningEmpty;

  @NonNull
  public final RelativeLayout rlWarningUnauthorized;

  @NonNull
  public final RecyclerView rvAvailableProducts;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView tvWarningEmpty;

  @NonNull
  public final MaterialTextView tvWarningUnauthorized;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found. The constructor stores the references without checking them again.
   */
  private CatalogBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding toolbar,
      @NonNull MaterialButton btnCatalog, @NonNull EmptyLayoutBinding loading,
      @NonNull RelativeLayout rlWarningEmpty, @NonNull RelativeLayout rlWarningUnauthorized,
      @NonNull RecyclerView rvAvailableProducts, @NonNull RecyclerView rvCategory,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView tvWarningEmpty,
      @NonNull MaterialTextView tvWarningUnauthorized) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnCatalog = btnCatalog;
    this.loading = loading;
    this.rlWarningEmpty = rlWarningEmpty;
    this.rlWarningUnauthorized = rlWarningUnauthorized;
    this.rvAvailableProducts = rvAvailableProducts;
    this.rvCategory = rvCategory;
    this.swipeRefresh = swipeRefresh;
    this.tvWarningEmpty = tvWarningEmpty;
    this.tvWarningUnauthorized = tvWarningUnauthorized;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails, it still names the view that
    // was missing.
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.actionBar;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is the signal to stop.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built only after the action bar view is known to exist, so its bind
      // never receives null.
      ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnCatalog;
      MaterialButton btnCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalog == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      EmptyLayoutBinding loading = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.rlWarningEmpty;
      RelativeLayout rlWarningEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlWarningEmpty == null) {
        break missingId;
      }

      id = ViewIds.rlWarningUnauthorized;
      RelativeLayout rlWarningUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (rlWarningUnauthorized == null) {
        break missingId;
      }

      id = ViewIds.rvAvailableProducts;
      RecyclerView rvAvailableProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableProducts == null) {
        break missingId;
      }

      id = ViewIds.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tvWarningEmpty;
      MaterialTextView tvWarningEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningEmpty == null) {
        break missingId;
      }

      id = ViewIds.tvWarningUnauthorized;
      MaterialTextView tvWarningUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningUnauthorized == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all the lookups succeeded.
      return new CatalogBinding((ConstraintLayout) rootView, toolbar, btnCatalog, loading,
          rlWarningEmpty, rlWarningUnauthorized, rvAvailableProducts, rvCategory, swipeRefresh,
          tvWarningEmpty, tvWarningUnauthorized);
    }
    // Reached only through a break. Example: if actionBar and btnCatalog resolve but clLoading
    // does not, id still holds ViewIds.clLoading, so the message names that resource and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
