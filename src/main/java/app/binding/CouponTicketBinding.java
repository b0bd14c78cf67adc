/*
 * Connects an inflated coupon item layout to typed references for its ten child views, and fails
 * fast if any of them is absent. inflate creates the view tree and passes it to bind. bind looks
 * up each child by resource ID in a fixed order and builds the immutable holder only when every
 * lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.presentation.view.TicketView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class CouponTicketBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * TicketView so callers need no cast.
   */
  private final TicketView rootView;

  public final Guideline startGuideline;

  public final Group promoGroup;

  public final AppCompatImageView couponImage;

  public final AppCompatImageView promoBackground;

  public final ImageView viewedIndicator;

  public final RecyclerView statusesList;

  public final MaterialTextView description;

  public final MaterialTextView expireDate;

  public final MaterialTextView promoCode;

  public final MaterialTextView title;

  private CouponTicketBinding(TicketView rootView, Guideline startGuideline, Group promoGroup,
      AppCompatImageView couponImage, AppCompatImageView promoBackground,
      ImageView viewedIndicator, RecyclerView statusesList, MaterialTextView description,
      MaterialTextView expireDate, MaterialTextView promoCode, MaterialTextView title) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.promoGroup = promoGroup;
    this.couponImage = couponImage;
    this.promoBackground = promoBackground;
    this.viewedIndicator = viewedIndicator;
    this.statusesList = statusesList;
    this.description = description;
    this.expireDate = expireDate;
    this.promoCode = promoCode;
    this.title = title;
  }

  @Override
  public TicketView getRoot() {
    return rootView;
  }

  public static CouponTicketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. attachToRoot
    // is false, so the new root comes back rather than the parent, and attaching is left to the
    // next step.
    View root = inflater.inflate(LayoutIds.item_coupon, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when it is false,
    // parent may be null and the caller adds the view later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponTicketBinding bind(View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips every later
    // lookup and the constructor and sends control to the throw below.
    missingId: {
      // id is set before each lookup and left unchanged on break, which is how the error message
      // names exactly the view that was missing.
      id = ViewIds.contentStartMarginGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.groupPromocode;
      Group promoGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoGroup == null) {
        break missingId;
      }

      id = ViewIds.ivCouponImage;
      AppCompatImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = ViewIds.ivPromocodeBg;
      AppCompatImageView promoBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoBackground == null) {
        break missingId;
      }

      id = ViewIds.ivViewedIndicator;
      ImageView viewedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewedIndicator == null) {
        break missingId;
      }

      id = ViewIds.rvStatuses;
      RecyclerView statusesList = ViewBindings.findChildViewById(rootView, id);
      if (statusesList == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.tvExpireDate;
      MaterialTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = ViewIds.tvPromoCode;
      MaterialTextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a TicketView fails here with
      // ClassCastException even when every child was found.
      return new CouponTicketBinding((TicketView) rootView, startGuideline, promoGroup, couponImage,
          promoBackground, viewedIndicator, statusesList, description, expireDate, promoCode,
          title);
    }
    // Reached only through a break. For example, if tvExpireDate is absent, the promo code and
    // title lookups never run and the message ends with the resource name of tvExpireDate.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
