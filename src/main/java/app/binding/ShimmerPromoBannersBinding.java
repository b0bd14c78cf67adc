/*
 * Binds a loading placeholder layout holding three shimmer items under a ConstraintLayout. Each
 * item is an included layout wrapped in a ShimmerPlaceholderBinding. inflate creates the tree,
 * adds it to parent only if asked, and calls bind. bind finds each item by ID, wraps it
 * immediately, and returns a holder or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ShimmerPromoBannersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout IDs: firstShimmerItem holds the binding for R.id.shimmer1,
   * secondShimmerItem for shimmer2 and thirdShimmerItem for shimmer3.
   */
  public final ShimmerPlaceholderBinding firstShimmerItem;

  public final ShimmerPlaceholderBinding secondShimmerItem;

  public final ShimmerPlaceholderBinding thirdShimmerItem;

  private ShimmerPromoBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerPlaceholderBinding firstShimmerItem,
      @NonNull ShimmerPlaceholderBinding secondShimmerItem,
      @NonNull ShimmerPlaceholderBinding thirdShimmerItem) {
    this.rootView = rootView;
    this.firstShimmerItem = firstShimmerItem;
    this.secondShimmerItem = secondShimmerItem;
    this.thirdShimmerItem = thirdShimmerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPromoBannersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params; attaching happens by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_promo_banners_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPromoBannersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer1;
      View shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }
      // Each item is wrapped as soon as it is found, so a view missing inside shimmer1 surfaces
      // from ShimmerPlaceholderBinding.bind before shimmer2 is looked up.
      ShimmerPlaceholderBinding binding_shimmer1 = ShimmerPlaceholderBinding.bind(shimmer1);

      id = R.id.shimmer2;
      View shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding binding_shimmer2 = ShimmerPlaceholderBinding.bind(shimmer2);

      id = R.id.shimmer3;
      View shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding binding_shimmer3 = ShimmerPlaceholderBinding.bind(shimmer3);

      // Positional arguments map shimmer1, shimmer2 and shimmer3 onto the first, second and third
      // fields. Swapping two still compiles, since all three share one type.
      return new ShimmerPromoBannersBinding((ConstraintLayout) rootView, binding_shimmer1,
          binding_shimmer2, binding_shimmer3);
    }
    // id holds whichever shimmer ID was not found first, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
