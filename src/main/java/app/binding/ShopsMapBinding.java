/*
 * Binds an already inflated screen with a ConstraintLayout root. In this order, bind looks up the
 * action bar include, the filter, list and map buttons, a loading include, a map group, a
 * navigation image, a map view, a list, a toggle group, an empty-list error text and two zoom
 * texts. It returns a binding holding them all, or throws naming the first id it could not find.
 * No inflate is provided, so the root comes from elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.yandex.mapkit.mapview.MapView;

public final class ShopsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final ImageButton filtersButton;

  @NonNull
  public final MaterialButton inListButton;

  @NonNull
  public final MaterialButton onMapButton;

  @NonNull
  public final EmptyLayoutBinding loadingBinding;

  @NonNull
  public final Group mapGroup;

  @NonNull
  public final AppCompatImageView navigationImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView shopsView;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialTextView emptyListErrorText;

  @NonNull
  public final MaterialTextView zoomDecreaseText;

  @NonNull
  public final MaterialTextView zoomIncreaseText;

  private ShopsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull ImageButton filtersButton,
      @NonNull MaterialButton inListButton, @NonNull MaterialButton onMapButton,
      @NonNull EmptyLayoutBinding loadingBinding, @NonNull Group mapGroup,
      @NonNull AppCompatImageView navigationImage, @NonNull MapView mapView,
      @NonNull RecyclerView shopsView, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialTextView emptyListErrorText,
      @NonNull MaterialTextView zoomDecreaseText,
      @NonNull MaterialTextView zoomIncreaseText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.filtersButton = filtersButton;
    this.inListButton = inListButton;
    this.onMapButton = onMapButton;
    this.loadingBinding = loadingBinding;
    this.mapGroup = mapGroup;
    this.navigationImage = navigationImage;
    this.mapView = mapView;
    this.shopsView = shopsView;
    this.toggleGroup = toggleGroup;
    this.emptyListErrorText = emptyListErrorText;
    this.zoomDecreaseText = zoomDecreaseText;
    this.zoomIncreaseText = zoomIncreaseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopsMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break carries the absent view's id out to the throw.
    // The return inside the block is the only way past the throw.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar include is wrapped as soon as it is found, so any exception from
      // ActionBarBinding.bind escapes before the remaining ids are checked.
      ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnFilters;
      ImageButton filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = ViewIds.btnInList;
      MaterialButton inListButton = ViewBindings.findChildViewById(rootView, id);
      if (inListButton == null) {
        break missingId;
      }

      id = ViewIds.btnOnMap;
      MaterialButton onMapButton = ViewBindings.findChildViewById(rootView, id);
      if (onMapButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // The loading include is likewise bound immediately and kept only as its binding.
      EmptyLayoutBinding loadingBinding = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.groupMap;
      Group mapGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapGroup == null) {
        break missingId;
      }

      id = ViewIds.ivNavigation;
      AppCompatImageView navigationImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationImage == null) {
        break missingId;
      }

      id = ViewIds.mapView;
      // MapView comes from the map library. This binding only finds and stores it and makes no
      // lifecycle calls on it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.rvShops;
      RecyclerView shopsView = ViewBindings.findChildViewById(rootView, id);
      if (shopsView == null) {
        break missingId;
      }

      id = ViewIds.tbGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyListError;
      MaterialTextView emptyListErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListErrorText == null) {
        break missingId;
      }

      id = ViewIds.tvZoomDecrease;
      MaterialTextView zoomDecreaseText = ViewBindings.findChildViewById(rootView, id);
      if (zoomDecreaseText == null) {
        break missingId;
      }

      id = ViewIds.tvZoomIncrease;
      MaterialTextView zoomIncreaseText = ViewBindings.findChildViewById(rootView, id);
      if (zoomIncreaseText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new ShopsMapBinding((ConstraintLayout) rootView, actionBarBinding, filtersButton,
          inListButton, onMapButton, loadingBinding, mapGroup, navigationImage, mapView, shopsView,
          toggleGroup, emptyListErrorText, zoomDecreaseText, zoomIncreaseText);
    }
    // For example, if the zoom-increase text is absent, every earlier lookup has succeeded and id
    // holds ViewIds.tvZoomIncrease. The message then ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
