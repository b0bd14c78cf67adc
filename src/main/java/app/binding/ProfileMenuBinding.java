package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;
import ru.caldefen.presentation.view.MenuItem;

public final class ProfileMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar layout, giving typed access to that layout's own
   * children.
   */
  @NonNull
  public final ActionBarOptionsBinding toolbar;

  /**
   * A nested binding for the included loading layout, built the same way as the toolbar binding.
   */
  @NonNull
  public final EmptyLayoutBinding loading;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final View myListsDivider;

  @NonNull
  public final FrameLayout nonAuthorizedContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * MenuItem is the view type of each menu row. All ten rows are required, so dropping any one
   * from the layout makes bind throw.
   */
  @NonNull
  public final MenuItem actualOrdersItem;

  @NonNull
  public final MenuItem addressesItem;

  @NonNull
  public final MenuItem completedOrdersItem;

  @NonNull
  public final MenuItem favoritesItem;

  @NonNull
  public final MenuItem myCouponsItem;

  @NonNull
  public final MenuItem myListsItem;

  @NonNull
  public final MenuItem notificationItem;

  @NonNull
  public final MenuItem personalDataItem;

  @NonNull
  public final MenuItem purchasesItem;

  @NonNull
  public final MenuItem savedCardsItem;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final MaterialTextView balanceHeaderText;

  @NonNull
  public final MaterialTextView logoutText;

  /**
   * The constructor only stores references. Every lookup and null check happens in bind, so an
   * instance exists only for a layout in which every view was found.
   */
  private ProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarOptionsBinding toolbar, @NonNull EmptyLayoutBinding loading,
      @NonNull View notificationDivider, @NonNull View myListsDivider,
      @NonNull FrameLayout nonAuthorizedContainer, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull MenuItem actualOrdersItem,
      @NonNull MenuItem addressesItem, @NonNull MenuItem completedOrdersItem,
      @NonNull MenuItem favoritesItem, @NonNull MenuItem myCouponsItem,
      @NonNull MenuItem myListsItem, @NonNull MenuItem notificationItem,
      @NonNull MenuItem personalDataItem, @NonNull MenuItem purchasesItem,
      @NonNull MenuItem savedCardsItem, @NonNull ScrollView contentScroll,
      @NonNull MaterialTextView balanceText, @NonNull MaterialTextView balanceHeaderText,
      @NonNull MaterialTextView logoutText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loading = loading;
    this.notificationDivider = notificationDivider;
    this.myListsDivider = myListsDivider;
    this.nonAuthorizedContainer = nonAuthorizedContainer;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.actualOrdersItem = actualOrdersItem;
    this.addressesItem = addressesItem;
    this.completedOrdersItem = completedOrdersItem;
    this.favoritesItem = favoritesItem;
    this.myCouponsItem = myCouponsItem;
    this.myListsItem = myListsItem;
    this.notificationItem = notificationItem;
    this.personalDataItem = personalDataItem;
    this.purchasesItem = purchasesItem;
    this.savedCardsItem = savedCardsItem;
    this.contentScroll = contentScroll;
    this.balanceText = balanceText;
    this.balanceHeaderText = balanceHeaderText;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. When several views are missing, the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.actionBar;
      // The include is found by its own id, and its root is then handed to the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, so any failure inside
      // ActionBarOptionsBinding.bind surfaces before the later lookups here run.
      ActionBarOptionsBinding binding_toolbar = ActionBarOptionsBinding.bind(toolbar);
      id = R.id.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the loading include's root is wrapped immediately, before the
      // dividers are checked.
      EmptyLayoutBinding binding_loading = EmptyLayoutBinding.bind(loading);
      id = R.id.divNotification;
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }
      id = R.id.dividerMyLists;
      View myListsDivider = ViewBindings.findChildViewById(rootView, id);
      if (myListsDivider == null) {
        break missingId;
      }
      id = R.id.flNonAuthorized;
      FrameLayout nonAuthorizedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonAuthorizedContainer == null) {
        break missingId;
      }
      id = R.id.guidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }
      id = R.id.guidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }
      id = R.id.miActualOrders;
      MenuItem actualOrdersItem = ViewBindings.findChildViewById(rootView, id);
      if (actualOrdersItem == null) {
        break missingId;
      }
      id = R.id.miAddresses;
      MenuItem addressesItem = ViewBindings.findChildViewById(rootView, id);
      if (addressesItem == null) {
        break missingId;
      }
      id = R.id.miCompletedOrders;
      MenuItem completedOrdersItem = ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersItem == null) {
        break missingId;
      }
      id = R.id.miFavorites;
      MenuItem favoritesItem = ViewBindings.findChildViewById(rootView, id);
      if (favoritesItem == null) {
        break missingId;
      }
      id = R.id.miMyCoupons;
      MenuItem myCouponsItem = ViewBindings.findChildViewById(rootView, id);
      if (myCouponsItem == null) {
        break missingId;
      }
      id = R.id.miMyLists;
      MenuItem myListsItem = ViewBindings.findChildViewById(rootView, id);
      if (myListsItem == null) {
        break missingId;
      }
      id = R.id.miNotification;
      MenuItem notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }
      id = R.id.miPersonalData;
      MenuItem personalDataItem = ViewBindings.findChildViewById(rootView, id);
      if (personalDataItem == null) {
        break missingId;
      }
      id = R.id.miPurchases;
      MenuItem purchasesItem = ViewBindings.findChildViewById(rootView, id);
      if (purchasesItem == null) {
        break missingId;
      }
      id = R.id.miSavedCards;
      MenuItem savedCardsItem = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsItem == null) {
        break missingId;
      }
      id = R.id.svContentContainer;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }
      id = R.id.tvBalanceHeader;
      MaterialTextView balanceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeaderText == null) {
        break missingId;
      }
      id = R.id.tvLogout;
      MaterialTextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // passes every check and then fails with ClassCastException.
      return new ProfileMenuBinding((ConstraintLayout) rootView, binding_toolbar, binding_loading,
          notificationDivider, myListsDivider, nonAuthorizedContainer, endGuideline, startGuideline,
          actualOrdersItem, addressesItem, completedOrdersItem, favoritesItem, myCouponsItem,
          myListsItem, notificationItem, personalDataItem, purchasesItem, savedCardsItem,
          contentScroll, balanceText, balanceHeaderText, logoutText);
    }
    // This is reached only through a break. getResourceName turns the saved id into
    // package:id/entry text, so a missing logout text ends the message with id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
