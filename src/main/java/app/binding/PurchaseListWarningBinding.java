/*
 * Binds a purchase list warning layout that combines two nested sub-layouts, a loading block and a
 * purchase list item, with two buttons, a warning container, two guidelines, two text views and a
 * curtain view. bind looks up children by resource ID in order and turns each nested container
 * into its own binding as soon as it is found. It builds the holder only after all ten parts are
 * present. The first absent part ends the search, and its ID appears in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class PurchaseListWarningBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton btnClose;

  public final MaterialButton btnSavePurchaseList;

  /**
   * Nested binding made from the clLoading container rather than the container view.
   */
  public final LoadingBinding loading;

  /**
   * Nested binding made from the containerPurchaseListItem container; the field name differs from
   * the ID it is found by.
   */
  public final PurchaseListItemBinding purchaseListItem;

  public final LinearLayout containerWarning;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvTitle;

  public final View vCurtain;

  private PurchaseListWarningBinding(ConstraintLayout rootView, MaterialButton btnClose,
      MaterialButton btnSavePurchaseList, LoadingBinding loading,
      PurchaseListItemBinding purchaseListItem, LinearLayout containerWarning,
      Guideline endGuideline, Guideline startGuideline, MaterialTextView tvDescription,
      MaterialTextView tvTitle, View vCurtain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSavePurchaseList = btnSavePurchaseList;
    this.loading = loading;
    this.purchaseListItem = purchaseListItem;
    this.containerWarning = containerWarning;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vCurtain = vCurtain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurchaseListWarningBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btnSavePurchaseList;
      MaterialButton btnSavePurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePurchaseList == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      // From here the method nests inside two != null checks. If either container is missing,
      // control falls through both closing braces to the throw, with id naming that container.
      if (loading != null) {
        // Bound right away, so a failure inside the loading layout surfaces before the purchase
        // list item and the remaining views are looked up.
        LoadingBinding binding_loading = LoadingBinding.bind(loading);
        id = ViewIds.containerPurchaseListItem;
        View purchaseListItem = ViewBindings.findChildViewById(rootView, id);
        if (purchaseListItem != null) {
          PurchaseListItemBinding binding_purchaseListItem = PurchaseListItemBinding.bind(purchaseListItem);
          id = ViewIds.containerWarning;
          LinearLayout containerWarning = ViewBindings.findChildViewById(rootView, id);
          if (containerWarning == null) {
            break missingId;
          }

          // glEnd is looked up before glStart, so when both guidelines are missing the message
          // names glEnd.
          id = ViewIds.glEnd;
          Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
          if (endGuideline == null) {
            break missingId;
          }

          id = ViewIds.glStart;
          Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
          if (startGuideline == null) {
            break missingId;
          }

          id = ViewIds.tvDescription;
          MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
          if (tvDescription == null) {
            break missingId;
          }

          id = ViewIds.tvTitle;
          MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          id = ViewIds.vCurtain;
          View vCurtain = ViewBindings.findChildViewById(rootView, id);
          if (vCurtain == null) {
            break missingId;
          }

          // The root is cast only after every lookup succeeds, so a wrongly typed root that also
          // lacks a child reports the missing child first.
          return new PurchaseListWarningBinding((ConstraintLayout) rootView, btnClose,
              btnSavePurchaseList, binding_loading, binding_purchaseListItem, containerWarning,
              endGuideline, startGuideline, tvDescription, tvTitle, vCurtain);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
