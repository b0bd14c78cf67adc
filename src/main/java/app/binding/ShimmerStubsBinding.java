/*
 * Binds a ShimmerFrameLayout that holds six placeholder views and gives each one a field, so
 * callers can reach them directly. bind looks up the ids vStub1 to vStub6 in that order and stores
 * them as shimmerStub1 to shimmerStub6. It throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di2.ViewIds;

public final class ShimmerStubsBinding implements ViewBinding {
  /**
   * The root must be a ShimmerFrameLayout. bind casts to it, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The stubs are typed as plain View, so bind checks only that each one exists, not which widget
   * class it is.
   */
  @NonNull
  public final View shimmerStub1;

  @NonNull
  public final View shimmerStub2;

  @NonNull
  public final View shimmerStub3;

  @NonNull
  public final View shimmerStub4;

  @NonNull
  public final View shimmerStub5;

  @NonNull
  public final View shimmerStub6;

  private ShimmerStubsBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View shimmerStub1,
      @NonNull View shimmerStub2, @NonNull View shimmerStub3, @NonNull View shimmerStub4,
      @NonNull View shimmerStub5, @NonNull View shimmerStub6) {
    this.rootView = rootView;
    this.shimmerStub1 = shimmerStub1;
    this.shimmerStub2 = shimmerStub2;
    this.shimmerStub3 = shimmerStub3;
    this.shimmerStub4 = shimmerStub4;
    this.shimmerStub5 = shimmerStub5;
    this.shimmerStub6 = shimmerStub6;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStubsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this labelled block to the throw, and only a complete set of six
    // reaches the return inside it.
    missingId: {
      id = ViewIds.vStub1;
      View shimmerStub1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub1 == null) {
        break missingId;
      }

      id = ViewIds.vStub2;
      View shimmerStub2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub2 == null) {
        break missingId;
      }

      id = ViewIds.vStub3;
      View shimmerStub3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub3 == null) {
        break missingId;
      }

      id = ViewIds.vStub4;
      View shimmerStub4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub4 == null) {
        break missingId;
      }

      id = ViewIds.vStub5;
      View shimmerStub5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub5 == null) {
        break missingId;
      }

      id = ViewIds.vStub6;
      View shimmerStub6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStub6 == null) {
        break missingId;
      }

      return new ShimmerStubsBinding((ShimmerFrameLayout) rootView, shimmerStub1, shimmerStub2,
          shimmerStub3, shimmerStub4, shimmerStub5, shimmerStub6);
    }
    // id is the stub id whose lookup failed. For example, if vStub4 is missing, stubs 1 to 3 were
    // found, stubs 5 and 6 were never looked up, and the message names the resource of
    // ViewIds.vStub4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
