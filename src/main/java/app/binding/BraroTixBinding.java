/*
 * Binds an already inflated screen whose root is a ConstraintLayout. It finds a toolbar include,
 * two purchase-list buttons, a loading include, the empty and main content groups, a swipe-menu
 * list and two empty-state texts. There is no inflate here, so callers pass in a root built
 * elsewhere. bind looks every view up in a fixed order and either returns a binding holding all of
 * them or throws naming the first id it could not find. The two includes are wrapped in their own
 * bindings as soon as they are found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BraroTixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  @NonNull
  public final MaterialButton evNewPurchasesButton;

  @NonNull
  public final MaterialButton newPurchasesButton;

  @NonNull
  public final EmptyLayoutBinding loadingBinding;

  @NonNull
  public final Group emptyContentGroup;

  @NonNull
  public final Group mainContentGroup;

  @NonNull
  public final SwipeMenuRecyclerView braroTixView;

  @NonNull
  public final MaterialTextView emptyDescriptionText;

  @NonNull
  public final MaterialTextView emptyTitleText;

  private BraroTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding actionBar,
      @NonNull MaterialButton evNewPurchasesButton,
      @NonNull MaterialButton newPurchasesButton,
      @NonNull EmptyLayoutBinding loadingBinding, @NonNull Group emptyContentGroup,
      @NonNull Group mainContentGroup, @NonNull SwipeMenuRecyclerView braroTixView,
      @NonNull MaterialTextView emptyDescriptionText,
      @NonNull MaterialTextView emptyTitleText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.evNewPurchasesButton = evNewPurchasesButton;
    this.newPurchasesButton = newPurchasesButton;
    this.loadingBinding = loadingBinding;
    this.emptyContentGroup = emptyContentGroup;
    this.mainContentGroup = mainContentGroup;
    this.braroTixView = braroTixView;
    this.emptyDescriptionText = emptyDescriptionText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraroTixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was absent.
    // Reaching the return inside the block is the only way to skip the throw below.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so any exception from
      // ToolbarBackTitleBinding.bind escapes before the later ids are checked.
      ToolbarBackTitleBinding actionBarBinding = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.btnEVNewPurchasesList;
      MaterialButton evNewPurchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (evNewPurchasesButton == null) {
        break missingId;
      }

      id = ViewIds.btnNewPurchasesList;
      MaterialButton newPurchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (newPurchasesButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // The loading include is bound early in the same way and is kept only as loadingBinding, not
      // as the raw view.
      EmptyLayoutBinding loadingBinding = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.groupEmptyContent;
      Group emptyContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentGroup == null) {
        break missingId;
      }

      id = ViewIds.groupMainContent;
      Group mainContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainContentGroup == null) {
        break missingId;
      }

      id = ViewIds.rvBraroTix;
      SwipeMenuRecyclerView braroTixView = ViewBindings.findChildViewById(rootView, id);
      if (braroTixView == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyDescription;
      MaterialTextView emptyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyTitle;
      MaterialTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // rootView is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new BraroTixBinding((ConstraintLayout) rootView, actionBarBinding,
          evNewPurchasesButton, newPurchasesButton, loadingBinding, emptyContentGroup,
          mainContentGroup, braroTixView, emptyDescriptionText, emptyTitleText);
    }
    // For example, if the list with id ViewIds.rvBraroTix were absent, id still holds that value
    // and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
