/*
 * Binds the restaurant screen rooted at a CoordinatorLayout. It covers the app bar and toolbar,
 * the background and icon images, the back and info buttons, the name, description, delivery time
 * and minimum order texts, a catalog search container, a header container, a swipe-refresh layout,
 * two recycler lists and a nested loading view. bind resolves sixteen child IDs in a fixed order,
 * wrapping the loading view in its own LoadingBinding. It either returns a fully populated binding
 * or throws naming the first absent ID. The binding holds only these references and keeps no other
 * state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import app.di2.ViewIds;

public final class RestaurantScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Wraps the view found under ViewIds.clLoading; that view's own children are resolved by
   * LoadingBinding.bind, not by this class.
   */
  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final ConstraintLayout catalogSearchContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The two RecyclerView fields share a type, so callers tell them apart only by field name;
   * swapping the two IDs in the layout would swap which list each field refers to without any
   * error.
   */
  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final RecyclerView subCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView deliveryTimeView;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final MaterialTextView minOrderSumView;

  @NonNull
  public final MaterialTextView nameView;

  private RestaurantScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LoadingBinding loadingBinding, @NonNull ConstraintLayout catalogSearchContainer,
      @NonNull AppCompatImageView backButton, @NonNull ShapeableImageView backgroundImage,
      @NonNull ShapeableImageView iconImage, @NonNull AppCompatImageView infoButton,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView productsList,
      @NonNull RecyclerView subCategoryList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView deliveryTimeView,
      @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView minOrderSumView,
      @NonNull MaterialTextView nameView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingBinding = loadingBinding;
    this.catalogSearchContainer = catalogSearchContainer;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.infoButton = infoButton;
    this.headerContainer = headerContainer;
    this.productsList = productsList;
    this.subCategoryList = subCategoryList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.deliveryTimeView = deliveryTimeView;
    this.descriptionView = descriptionView;
    this.minOrderSumView = minOrderSumView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out to the
    // exception below; for instance, a layout without ivInfo fails there after appBar through
    // ivIcon have already been found.
    missingId: {
      id = ViewIds.appBarLayout;
      // findChildViewById searches below the root and returns null when no match exists, which is
      // what turns a layout mismatch into the labeled break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // The loading view is bound before the remaining lookups, so a failure inside
      // LoadingBinding.bind surfaces before any later ID is checked.
      LoadingBinding loadingBinding = LoadingBinding.bind(clLoading);

      id = ViewIds.defaultCatalogSearchContainer;
      ConstraintLayout catalogSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogSearchContainer == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ivBackgroundImage;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.ivInfo;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = ViewIds.llHeaderContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.rvRestaurantProducts;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = ViewIds.rvSubCategory;
      RecyclerView subCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryList == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      // The swipe-refresh layout is found by ID like every other child, so where it sits inside
      // the coordinator does not matter to bind.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryTime;
      MaterialTextView deliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.tvMinOrderSum;
      MaterialTextView minOrderSumView = ViewBindings.findChildViewById(rootView, id);
      if (minOrderSumView == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; this same view is what getRoot returns.
      return new RestaurantScreenBinding((CoordinatorLayout) rootView, appBar, loadingBinding,
          catalogSearchContainer, backButton, backgroundImage, iconImage, infoButton,
          headerContainer, productsList, subCategoryList, swipeRefresh, toolbar, deliveryTimeView,
          descriptionView, minOrderSumView, nameView);
    }
    // getResourceName converts the integer ID into its package-qualified name for the exception
    // text, so the message identifies the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
