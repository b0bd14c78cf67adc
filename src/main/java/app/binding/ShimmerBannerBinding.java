/*
 * Binds the shimmer_banner_special_layout placeholder: a ConstraintLayout root with two included
 * cards and a ShimmerFrameLayout title. inflate builds the tree and forwards the root to bind.
 * bind finds each card by id and wraps it with MaterialCardBinding.bind before moving to the next
 * lookup, then finds the title. A missing id among these three ends the block and raises a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * Nested bindings: each shimmer card gets its own MaterialCardBinding, so failures inside those
 * layouts come from that class's bind rather than this one.
 */
public final class ShimmerBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardBinding shimmerFirst;

  @NonNull
  public final MaterialCardBinding shimmerSecond;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  private ShimmerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardBinding shimmerFirst, @NonNull MaterialCardBinding shimmerSecond,
      @NonNull ShimmerFrameLayout shimmerTitle) {
    this.rootView = rootView;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the flag below decides
    // whether the root is added.
    View root = inflater.inflate(LayoutIds.shimmer_banner_special_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.shimmer1;
      // Kept as a plain View because its inner structure is resolved by MaterialCardBinding.
      View shimmerFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFirst == null) {
        break missingId;
      }
      // Runs before shimmer2 is checked, so an exception from this call pre-empts any report about
      // shimmer2 or shimmerTitle.
      MaterialCardBinding binding_shimmerFirst = MaterialCardBinding.bind(shimmerFirst);

      id = ViewIds.shimmer2;
      View shimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecond == null) {
        break missingId;
      }
      MaterialCardBinding binding_shimmerSecond = MaterialCardBinding.bind(shimmerSecond);

      // Looked up last. If only this view is absent, both card bindings have already been built
      // and are dropped when the exception is thrown.
      id = ViewIds.shimmerTitle;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      return new ShimmerBannerBinding((ConstraintLayout) rootView, binding_shimmerFirst,
          binding_shimmerSecond, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
