/*
 * Wraps a product-image item: a ConstraintLayout root containing one AppCompatImageView. inflate
 * creates the item from item_specific_product_image, optionally adds it to the parent, and calls
 * bind. bind looks up the image under ivPicture, throws a NullPointerException naming that
 * resource if it is absent, and otherwise casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/** View binding for {@code item_specific_product_image.xml}. */
public final class SpecificProductImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id ivPicture; set once in the constructor and never reassigned, so it always
   * refers to the view from the tree that was bound.
   */
  @NonNull
  public final AppCompatImageView pictureImage;

  private SpecificProductImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pictureImage) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout parameters; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_specific_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificProductImageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.ivPicture;
      AppCompatImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      // The root cast follows the successful lookup, so a wrong root type surfaces as
      // ClassCastException only when the image view exists.
      return new SpecificProductImageBinding((ConstraintLayout) rootView, pictureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
