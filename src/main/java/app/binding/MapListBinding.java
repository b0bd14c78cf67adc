/*
 * Binds an already inflated map-and-list screen. There is no inflate method here, so callers
 * inflate the layout elsewhere and pass its root to bind. bind walks ten required children in a
 * fixed order and turns two of them, the action bar and the loading block, into their own nested
 * bindings. It then passes everything to the private constructor. The first missing child stops
 * the walk and raises a NullPointerException that names its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.yandex.mapkit.mapview.MapView;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child found under ViewIds.actionBar, not the raw view.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Built from the child with id ViewIds.clLoading; the field name differs from the id, so search
   * for clLoading in the layout when renaming.
   */
  @NonNull
  public final EmptyLayoutBinding loadingLayout;

  @NonNull
  public final Group groupMapItems;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final TabLayout tabLayoutMapAndList;

  @NonNull
  public final MaterialTextView tvZoomDecrease;

  @NonNull
  public final MaterialTextView tvZoomIncrease;

  private MapListBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull MaterialButton btnConfirm, @NonNull EmptyLayoutBinding loadingLayout,
      @NonNull Group groupMapItems, @NonNull AppCompatImageView ivNavigation,
      @NonNull MapView mapView, @NonNull RecyclerView rvShops,
      @NonNull TabLayout tabLayoutMapAndList, @NonNull MaterialTextView tvZoomDecrease,
      @NonNull MaterialTextView tvZoomIncrease) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnConfirm = btnConfirm;
    this.loadingLayout = loadingLayout;
    this.groupMapItems = groupMapItems;
    this.ivNavigation = ivNavigation;
    this.mapView = mapView;
    this.rvShops = rvShops;
    this.tabLayoutMapAndList = tabLayoutMapAndList;
    this.tvZoomDecrease = tvZoomDecrease;
    this.tvZoomIncrease = tvZoomIncrease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action bar is first fetched as a plain View, because only the nested binding, not this
      // bind, needs to know its concrete type.
      View actionBar;
      id = ViewIds.actionBar;
      actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the action bar is found, before btnConfirm is looked up,
      // so any failure inside ActionBarBinding.bind surfaces ahead of later lookups here.
      ActionBarBinding actionBar1 = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnConfirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      View clLoading;
      id = ViewIds.clLoading;
      clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // Same pattern as the action bar: the loading child is wrapped by EmptyLayoutBinding.bind
      // and only that wrapper is kept.
      EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.groupMapItems;
      Group groupMapItems = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMapItems == null) {
        break missingId;
      }

      id = ViewIds.ivNavigation;
      AppCompatImageView ivNavigation =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = ViewIds.mapView;
      // The cast to MapView throws ClassCastException, not the missing-view error, if a different
      // view type carries this id.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.rvShops;
      RecyclerView rvShops = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = ViewIds.tabLayoutMapAndList;
      TabLayout tabLayoutMapAndList = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMapAndList == null) {
        break missingId;
      }

      id = ViewIds.tvZoomDecrease;
      MaterialTextView tvZoomDecrease =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoomDecrease == null) {
        break missingId;
      }

      id = ViewIds.tvZoomIncrease;
      MaterialTextView tvZoomIncrease =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoomIncrease == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share the
      // type MaterialTextView, so swapping tvZoomDecrease and tvZoomIncrease would still compile.
      return new MapListBinding((ConstraintLayout) rootView, actionBar1, btnConfirm, loadingLayout,
          groupMapItems, ivNavigation, mapView, rvShops, tabLayoutMapAndList, tvZoomDecrease,
          tvZoomIncrease);
    }
    // Reached only through a break; id names whichever of the ten lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
