/*
 * Binds a replacement product row: an image, a radio button, a name text view and three separate
 * total-price text views. inflate builds the row's ConstraintLayout and passes it to bind. bind
 * looks up the six children in the order they are declared and stores them with the root. Every
 * child is required, and the first one that is absent ends the lookup with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplacementProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatRadioButton rbProduct;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvTotalPriceCurrency;

  @NonNull
  public final MaterialTextView tvTotalPriceDecimal;

  /**
   * The constructor is private, so bind is the only way in, and it passes every field a non-null
   * view.
   */
  private ReplacementProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatRadioButton rbProduct,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvTotalPrice,
      @NonNull MaterialTextView tvTotalPriceCurrency,
      @NonNull MaterialTextView tvTotalPriceDecimal) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rbProduct = rbProduct;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCurrency = tvTotalPriceCurrency;
    this.tvTotalPriceDecimal = tvTotalPriceDecimal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplacementProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params but return the row itself,
    // which bind then searches; attaching happens only through the addView below.
    View root = inflater.inflate(LayoutIds.item_replacement_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplacementProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. For example, if the first three children exist
    // but tvTotalPrice does not, the throw reports tvTotalPrice, and the two price views after it
    // are never looked up.
    missingId: {
      id = ViewIds.ivImage;
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.rbProduct;
      AppCompatRadioButton rbProduct =
          (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      // The three price views share the type MaterialTextView, so the casts cannot catch a mix-up
      // of their ids; only the id constants tell them apart.
      MaterialTextView tvTotalPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceCurrency;
      MaterialTextView tvTotalPriceCurrency =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView tvTotalPriceDecimal =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDecimal == null) {
        break missingId;
      }

      // Argument order follows the constructor; the last four are all MaterialTextView, so a
      // reordering would compile and silently swap the fields.
      return new ReplacementProductBinding((ConstraintLayout) rootView, ivImage, rbProduct, tvName,
          tvTotalPrice, tvTotalPriceCurrency, tvTotalPriceDecimal);
    }
    // The resource name replaces the bare integer, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
