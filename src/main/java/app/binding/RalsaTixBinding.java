/*
 * Binds a grid product item whose root is a FrameLayout holding a RalsaTixView. inflate builds
 * LayoutIds.item_grid_restaurant_product, adds it to parent only when asked, and delegates to
 * bind. bind requires a single child under ViewIds.productView and reuses the root as the
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.caldefen.presentation.view.product.RalsaTixView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RalsaTixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RalsaTixView productView;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final FrameLayout container;

  private RalsaTixBinding(@NonNull FrameLayout rootView,
      @NonNull RalsaTixView productView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.productView = productView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalsaTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_grid_restaurant_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalsaTixBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a failure can report which view is missing.
    int id;
    // Only one lookup can fail here, so a failure always reports ViewIds.productView.
    missingId: {
      id = ViewIds.productView;
      RalsaTixView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // The container is taken from the root instead of looked up, since findChildViewById
      // searches only below rootView; the root must therefore be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new RalsaTixBinding((FrameLayout) rootView, productView, container);
    }
    // Turns ViewIds.productView into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
