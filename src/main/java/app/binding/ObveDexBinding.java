/*
 * Binds the item_scan_go_product layout, whose ConstraintLayout root holds a multiply icon, a
 * product picture, and name, price, per-unit price and quantity texts. inflate builds the tree and
 * calls bind. bind looks up the six children one after another and stops at the first absent id,
 * reporting its resource name. If none is absent, it builds the binding from all six.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ObveDexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMultiply;

  @NonNull
  public final ShapeableImageView ivProductPic;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPricePerUnit;

  @NonNull
  public final MaterialTextView tvQuantity;

  private ObveDexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMultiply, @NonNull ShapeableImageView ivProductPic,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPricePerUnit, @NonNull MaterialTextView tvQuantity) {
    this.rootView = rootView;
    this.ivMultiply = ivMultiply;
    this.ivProductPic = ivProductPic;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObveDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(LayoutIds.item_scan_go_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObveDexBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: with both tvName and tvQuantity missing,
      // the message names tvName.
      id = ViewIds.ivMultiply;
      AppCompatImageView ivMultiply = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiply == null) {
        break missingId;
      }

      id = ViewIds.ivProductPic;
      ShapeableImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnit;
      MaterialTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = ViewIds.tvQuantity;
      MaterialTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ObveDexBinding((ConstraintLayout) rootView, ivMultiply, ivProductPic, tvName,
          tvPrice, tvPricePerUnit, tvQuantity);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
