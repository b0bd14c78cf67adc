/*
 * Wraps a promo banner layout whose root is itself the image view, so promoImage and getRoot()
 * refer to the same ShapeableImageView. inflate creates the view and passes it to bind, which does
 * no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.di2.LayoutIds;

public final class ItemPromoBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView promoImage;

  private ItemPromoBannerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView promoImage) {
    this.rootView = rootView;
    this.promoImage = promoImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the banner itself. Adding it to the
    // parent is left to the attachToParent branch.
    View root = inflater.inflate(LayoutIds.item_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBannerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView even if a caller ignores
    // @NonNull. A root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView promoImage = (ShapeableImageView) rootView;

    return new ItemPromoBannerBinding((ShapeableImageView) rootView, promoImage);
  }
}
