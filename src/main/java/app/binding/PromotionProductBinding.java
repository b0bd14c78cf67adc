/*
 * Binds a promotion product item: a ConstraintLayout with a reward button, a price Group, a
 * product image and five text views. inflate creates the layout from its resource, optionally adds
 * it to a parent, and passes the root to bind. bind resolves the eight children one by one. It
 * either returns a binding holding them all or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class PromotionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton rewardButton;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final MaterialTextView noStickerHeader;

  @NonNull
  public final MaterialTextView oldPrice;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView realPrice;

  @NonNull
  public final MaterialTextView rewardText;

  private PromotionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton rewardButton, @NonNull Group priceGroup,
      @NonNull ShapeableImageView productImage, @NonNull MaterialTextView noStickerHeader,
      @NonNull MaterialTextView oldPrice, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView realPrice, @NonNull MaterialTextView rewardText) {
    this.rootView = rootView;
    this.rewardButton = rewardButton;
    this.priceGroup = priceGroup;
    this.productImage = productImage;
    this.noStickerHeader = noStickerHeader;
    this.oldPrice = oldPrice;
    this.productName = productName;
    this.realPrice = realPrice;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent. parent, when
    // given, still supplies layout parameters to it.
    View root = inflater.inflate(LayoutIds.item_promotion_product, parent, false);
    // Adding the view here, rather than inside inflate, keeps root pointing at the item's own view
    // for bind. When attachToParent is true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionProductBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress. The error code after the labeled block reads
        // it.
        int id;
        missingId:
    {
      // Lookups run in this order, starting from the reward button, so when several children are
      // absent only the first one is reported.
      id = ViewIds.btnPromotionProductReward;
      MaterialButton rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = ViewIds.groupPrice;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = ViewIds.ivPromotionProduct;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionNoStickerHeader;
      MaterialTextView noStickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (noStickerHeader == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionOldPrice;
      MaterialTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionProductName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionProductRealPrice;
      MaterialTextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionProductRewardText;
      MaterialTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // Runs only if all eight children were found. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new PromotionProductBinding((ConstraintLayout) rootView, rewardButton, priceGroup,
          productImage, noStickerHeader, oldPrice, productName, realPrice, rewardText);
    }
    // Example: if the image and the old price are both absent, id holds ViewIds.ivPromotionProduct
    // when the break happens, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
