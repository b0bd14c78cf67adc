/*
 * Holds the MaterialCardView root of a shimmer placeholder and one plain child view found by id,
 * so callers reach both without lookups of their own. inflate builds it from
 * shimmer_active_promo_layout, optionally attaches it, and hands the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.card.MaterialCardView;

/** View binding for {@code shimmer_active_promo_layout.xml}. */
public final class ShimmerPromoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found under the id vStub1 but exposed under this name; typed as View, so only generic View
   * methods apply without a cast.
   */
  @NonNull
  public final View stubView;

  private ShimmerPromoBinding(@NonNull MaterialCardView rootView, @NonNull View stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.shimmer_active_promo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPromoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.vStub1;
      View vStub1 = ViewBindings.findChildViewById(rootView, id);
      if (vStub1 == null) {
        break missingId;
      }

      // If vStub1 exists but the root is not a MaterialCardView, this cast throws
      // ClassCastException instead of the missing-view exception.
      return new ShimmerPromoBinding((MaterialCardView) rootView, vStub1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
