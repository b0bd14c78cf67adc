/*
 * Binds an order summary item: a ConstraintLayout with an overweight Group, a left Guideline and
 * ten text views for delivery, discount, overweight, weight and prices. inflate creates the item
 * from its resource, optionally attaches it, then calls bind. bind resolves all twelve children by
 * id in a fixed order. The first one not found stops the search and produces a
 * NullPointerException naming that id, so a binding is only ever built with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class VoiceAssistantOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group and Guideline are ConstraintLayout helper views. They are found by id like the text
   * views and must be present too.
   */
  @NonNull
  public final Group overweightGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialTextView deliveryText;

  @NonNull
  public final MaterialTextView discountText;

  @NonNull
  public final MaterialTextView discountHeader;

  @NonNull
  public final MaterialTextView overweightText;

  @NonNull
  public final MaterialTextView overweightHeader;

  @NonNull
  public final MaterialTextView overweightWarning;

  @NonNull
  public final MaterialTextView productsTotalPrice;

  @NonNull
  public final MaterialTextView totalPrice;

  @NonNull
  public final MaterialTextView weightText;

  @NonNull
  public final MaterialTextView weightHeader;

  private VoiceAssistantOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group overweightGroup, @NonNull Guideline leftGuideline,
      @NonNull MaterialTextView deliveryText, @NonNull MaterialTextView discountText,
      @NonNull MaterialTextView discountHeader, @NonNull MaterialTextView overweightText,
      @NonNull MaterialTextView overweightHeader, @NonNull MaterialTextView overweightWarning,
      @NonNull MaterialTextView productsTotalPrice, @NonNull MaterialTextView totalPrice,
      @NonNull MaterialTextView weightText, @NonNull MaterialTextView weightHeader) {
    this.rootView = rootView;
    this.overweightGroup = overweightGroup;
    this.leftGuideline = leftGuideline;
    this.deliveryText = deliveryText;
    this.discountText = discountText;
    this.discountHeader = discountHeader;
    this.overweightText = overweightText;
    this.overweightHeader = overweightHeader;
    this.overweightWarning = overweightWarning;
    this.productsTotalPrice = productsTotalPrice;
    this.totalPrice = totalPrice;
    this.weightText = weightText;
    this.weightHeader = weightHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAssistantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself. Passing parent still lets the
    // inflater create layout parameters suited to it.
    View root = inflater.inflate(LayoutIds.item_voice_assistant_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAssistantOrderBinding bind(@NonNull View rootView) {
        // Set before each of the twelve lookups. On a break it identifies the lookup that failed,
        // and nothing else reads it.
        int id;
        missingId:
    {
      // The order of lookups decides which id is reported when several are absent: the group is
      // checked first and the weight header last.
      id = ViewIds.groupOverweight;
      Group overweightGroup = ViewBindings.findChildViewById(rootView, id);
      if (overweightGroup == null) {
        break missingId;
      }

      id = ViewIds.guidelineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = ViewIds.tvDelivery;
      MaterialTextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = ViewIds.tvDiscount;
      MaterialTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountHeader;
      MaterialTextView discountHeader = ViewBindings.findChildViewById(rootView, id);
      if (discountHeader == null) {
        break missingId;
      }

      id = ViewIds.tvOverweight;
      MaterialTextView overweightText = ViewBindings.findChildViewById(rootView, id);
      if (overweightText == null) {
        break missingId;
      }

      id = ViewIds.tvOverweightHeader;
      MaterialTextView overweightHeader = ViewBindings.findChildViewById(rootView, id);
      if (overweightHeader == null) {
        break missingId;
      }

      id = ViewIds.tvOverweightWarning;
      MaterialTextView overweightWarning = ViewBindings.findChildViewById(rootView, id);
      if (overweightWarning == null) {
        break missingId;
      }

      id = ViewIds.tvProductsTotalPrice;
      MaterialTextView productsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (productsTotalPrice == null) {
        break missingId;
      }

      // Example: with productsTotalPrice present but totalPrice absent, id equals
      // ViewIds.tvTotalPrice at the break, and weightText and weightHeader are never searched.
      id = ViewIds.tvTotalPrice;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvWeight;
      MaterialTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = ViewIds.tvWeightHeader;
      MaterialTextView weightHeader = ViewBindings.findChildViewById(rootView, id);
      if (weightHeader == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException for a
      // root of another type.
      return new VoiceAssistantOrderBinding((ConstraintLayout) rootView, overweightGroup,
          leftGuideline, deliveryText, discountText, discountHeader, overweightText,
          overweightHeader, overweightWarning, productsTotalPrice, totalPrice, weightText,
          weightHeader);
    }
    // The resource name makes the message readable. If the id has no name in the root's resources,
    // getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
