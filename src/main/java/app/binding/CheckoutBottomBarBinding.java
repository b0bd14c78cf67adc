/*
 * Binds a checkout bottom-bar layout whose root is a ConstraintLayout. bind looks up seventeen
 * required children by id, one after another. The four included sub-layouts are wrapped in their
 * own bindings, and the result is one object holding every reference. Only bind is offered, so
 * callers must pass a root view that is already inflated. If any child is absent, binding stops
 * with a NullPointerException that carries that id's resource name, and no partly filled binding
 * is returned.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class CheckoutBottomBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrierControl;

  public final Barrier barrierPayButton;

  public final View bottomBarBackground;

  public final MaterialButton btnContinue;

  public final View btnDivider;

  /**
   * The four include fields hold nested bindings rather than raw views. Their own children are
   * reached through each binding's fields.
   */
  public final ToolbarBackTitleBinding includeActionBar;

  public final LinearRootBinding includeGooglePayButton;

  public final MaterialCardBinding includeSberPayButton;

  public final SbpButtonBinding includeSbpButton;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references.
   */
  public final Group priceGroup;

  public final RecyclerView rvPayments;

  public final MaterialTextView tvCardWarning;

  public final MaterialTextView tvOnlinePayWarning;

  public final MaterialTextView tvRouble;

  public final MaterialTextView tvTotalPrice;

  public final MaterialTextView tvTotalPriceDecimal;

  public final MaterialTextView tvTotalPriceInfo;

  private CheckoutBottomBarBinding(ConstraintLayout rootView, Barrier barrierControl,
      Barrier barrierPayButton, View bottomBarBackground, MaterialButton btnContinue,
      View btnDivider, ToolbarBackTitleBinding includeActionBar,
      LinearRootBinding includeGooglePayButton, MaterialCardBinding includeSberPayButton,
      SbpButtonBinding includeSbpButton, Group priceGroup, RecyclerView rvPayments,
      MaterialTextView tvCardWarning, MaterialTextView tvOnlinePayWarning,
      MaterialTextView tvRouble, MaterialTextView tvTotalPrice,
      MaterialTextView tvTotalPriceDecimal, MaterialTextView tvTotalPriceInfo) {
    this.rootView = rootView;
    this.barrierControl = barrierControl;
    this.barrierPayButton = barrierPayButton;
    this.bottomBarBackground = bottomBarBackground;
    this.btnContinue = btnContinue;
    this.btnDivider = btnDivider;
    this.includeActionBar = includeActionBar;
    this.includeGooglePayButton = includeGooglePayButton;
    this.includeSberPayButton = includeSberPayButton;
    this.includeSbpButton = includeSbpButton;
    this.priceGroup = priceGroup;
    this.rvPayments = rvPayments;
    this.tvCardWarning = tvCardWarning;
    this.tvOnlinePayWarning = tvOnlinePayWarning;
    this.tvRouble = tvRouble;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceDecimal = tvTotalPriceDecimal;
    this.tvTotalPriceInfo = tvTotalPriceInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order. When several children are absent, the error names the
   * earliest one: with both btnContinue and tvRouble absent, the message names btnContinue. The
   * root must be a ConstraintLayout, or the final cast fails.
   */
  public static CheckoutBottomBarBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the shared
    // error path below. At that point id still holds the id that was not found.
    missingId: {
      id = ViewIds.barrierControl;
      Barrier barrierControl = ViewBindings.findChildViewById(rootView, id);
      if (barrierControl == null) {
        break missingId;
      }

      id = ViewIds.barrierPayButton;
      Barrier barrierPayButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierPayButton == null) {
        break missingId;
      }

      id = ViewIds.bottomBarBackground;
      View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBackground == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = ViewIds.includeActionBar;
      View includeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (includeActionBar == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found. Any exception from a nested bind therefore
      // propagates before the later ids here are checked.
      ToolbarBackTitleBinding includeActionBarBinding = ToolbarBackTitleBinding.bind(includeActionBar);

      id = ViewIds.includeGooglePayButton;
      View includeGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (includeGooglePayButton == null) {
        break missingId;
      }
      LinearRootBinding includeGooglePayButtonBinding = LinearRootBinding.bind(includeGooglePayButton);

      id = ViewIds.includeSberPayButton;
      View includeSberPayButton = ViewBindings.findChildViewById(rootView, id);
      if (includeSberPayButton == null) {
        break missingId;
      }
      MaterialCardBinding includeSberPayButtonBinding = MaterialCardBinding.bind(includeSberPayButton);

      id = ViewIds.includeSbpButton;
      View includeSbpButton = ViewBindings.findChildViewById(rootView, id);
      if (includeSbpButton == null) {
        break missingId;
      }
      // SbpButtonBinding.bind only null-checks and casts, so this included view must be a
      // LinearLayout or a ClassCastException results.
      SbpButtonBinding includeSbpButtonBinding = SbpButtonBinding.bind(includeSbpButton);

      id = ViewIds.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = ViewIds.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = ViewIds.tvCardWarning;
      MaterialTextView tvCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWarning == null) {
        break missingId;
      }

      id = ViewIds.tvOnlinePayWarning;
      MaterialTextView tvOnlinePayWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePayWarning == null) {
        break missingId;
      }

      id = ViewIds.tvRouble;
      MaterialTextView tvRouble = ViewBindings.findChildViewById(rootView, id);
      if (tvRouble == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView tvTotalPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceInfo;
      MaterialTextView tvTotalPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceInfo == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A wrong root type therefore shows up as
      // ClassCastException only when all seventeen ids resolve.
      return new CheckoutBottomBarBinding((ConstraintLayout) rootView, barrierControl,
          barrierPayButton, bottomBarBackground, btnContinue, btnDivider, includeActionBarBinding,
          includeGooglePayButtonBinding, includeSberPayButtonBinding, includeSbpButtonBinding,
          priceGroup, rvPayments, tvCardWarning, tvOnlinePayWarning, tvRouble, tvTotalPrice,
          tvTotalPriceDecimal, tvTotalPriceInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
