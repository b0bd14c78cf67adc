/*
 * Wraps the shimmer placeholder for the order status banner section: a ShimmerFrameLayout root
 * holding two plain views, shimmerOne and shimmerTwo. inflate creates the layout, optionally
 * attaches it, and hands the root to bind. bind finds both children by id and fails with the
 * missing child's resource name if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class OrderStatusBannerSectionStubBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on these two blocks.
   */
  @NonNull
  public final View shimmerOne;

  @NonNull
  public final View shimmerTwo;

  private OrderStatusBannerSectionStubBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerOne, @NonNull View shimmerTwo) {
    this.rootView = rootView;
    this.shimmerOne = shimmerOne;
    this.shimmerTwo = shimmerTwo;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusBannerSectionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching is done separately below so the
    // returned view is the shimmer root.
    View root = inflater.inflate(LayoutIds.order_status_banner_section_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusBannerSectionStubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.shimmerOne;
      View shimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOne == null) {
        break missingId;
      }

      id = ViewIds.shimmerTwo;
      View shimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTwo == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
      return new OrderStatusBannerSectionStubBinding((ShimmerFrameLayout) rootView, shimmerOne,
          shimmerTwo);
    }
    // For example, if shimmerOne is found but shimmerTwo is not, id equals ViewIds.shimmerTwo and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
