/*
 * Binds a ConstraintLayout of loading placeholders: two nested ShimmerPlaceholderBinding blocks
 * and a ShimmerFrameLayout title. inflate builds the layout from
 * LayoutIds.shimmer_video_banners_layout and passes its root to bind. bind looks up the ids
 * shimmer1, shimmer2 and shimmerTitle in that order. It wraps the first two in nested bindings and
 * returns an instance only when all three exist.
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

public final class ShimmerVideoBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the child with id shimmer1; shimmer2Layout likewise wraps shimmer2, and both use the
   * same placeholder binding type.
   */
  @NonNull
  public final ShimmerPlaceholderBinding shimmer1Layout;

  @NonNull
  public final ShimmerPlaceholderBinding shimmer2Layout;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  private ShimmerVideoBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerPlaceholderBinding shimmer1Layout,
      @NonNull ShimmerPlaceholderBinding shimmer2Layout,
      @NonNull ShimmerFrameLayout shimmerTitle) {
    this.rootView = rootView;
    this.shimmer1Layout = shimmer1Layout;
    this.shimmer2Layout = shimmer2Layout;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerVideoBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies the parent's layout parameters, while
    // the flag below decides whether the view is added.
    View root = inflater.inflate(LayoutIds.shimmer_video_banners_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerVideoBannersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // After a break, id holds the first of shimmer1, shimmer2 and shimmerTitle that was not found.
    // For example, if shimmer2 is missing, shimmer1 has already been wrapped and shimmerTitle is
    // never searched.
    missingId: {
      id = ViewIds.shimmer1;
      View shimmer1Layout = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1Layout == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding binding_shimmer1Layout = ShimmerPlaceholderBinding.bind(shimmer1Layout);

      id = ViewIds.shimmer2;
      View shimmer2Layout = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2Layout == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding binding_shimmer2Layout = ShimmerPlaceholderBinding.bind(shimmer2Layout);

      id = ViewIds.shimmerTitle;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ShimmerVideoBannersBinding((ConstraintLayout) rootView, binding_shimmer1Layout,
          binding_shimmer2Layout, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
