/*
 * Binds the notification item layout, a ConstraintLayout root with title, body and date text
 * views, a status icon, a promo-code frame and a nested included layout. bind looks up the six
 * children in a fixed order; for the included view it builds a CopyOrderNumberBinding from the
 * found view and keeps that binding instead of the view. Any absent id ends the search with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id flCopyPromoCode, not by a name matching this field.
   */
  @NonNull
  public final FrameLayout copyPromoCodeLayout;

  @NonNull
  public final AppCompatImageView ivActiveStatus;

  /**
   * Holds a nested binding rather than a view; the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final CopyOrderNumberBinding ivCopyPromoCode;

  @NonNull
  public final MaterialTextView tvBody;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvTitle;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout copyPromoCodeLayout, @NonNull AppCompatImageView ivActiveStatus,
      @NonNull CopyOrderNumberBinding ivCopyPromoCode, @NonNull MaterialTextView tvBody,
      @NonNull MaterialTextView tvDateTime, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.copyPromoCodeLayout = copyPromoCodeLayout;
    this.ivActiveStatus = ivActiveStatus;
    this.ivCopyPromoCode = ivCopyPromoCode;
    this.tvBody = tvBody;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root rather than parent; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.flCopyPromoCode;
      FrameLayout copyPromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyPromoCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.ivActiveStatus;
      AppCompatImageView ivActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveStatus == null) {
        break missingId;
      }

      id = ViewIds.ivCopyPromoCode;
      // Typed only as View because it is handed straight to the nested binding built next.
      View ivCopyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPromoCode == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything CopyOrderNumberBinding.bind throws
      // propagates from here before tvBody, tvDateTime or tvTitle are checked.
      CopyOrderNumberBinding binding_ivCopyPromoCode = CopyOrderNumberBinding.bind(ivCopyPromoCode);

      id = ViewIds.tvBody;
      MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = ViewIds.tvDateTime;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, copyPromoCodeLayout,
          ivActiveStatus, binding_ivCopyPromoCode, tvBody, tvDateTime, tvTitle);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
