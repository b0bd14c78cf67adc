/*
 * Binds a FrameLayout-rooted footer layout that holds a single MaterialButton, exposed as
 * addProductButton. inflate creates the tree from its layout resource and passes the root to bind,
 * which returns the binding or throws naming the missing button id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class FavoriteFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addProductButton;

  private FavoriteFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addProductButton) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attaching is left to the optional addView that
    // follows.
    View root = inflater.inflate(LayoutIds.item_favorite_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFooterBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.btnAddProduct;
      MaterialButton addProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The button was found among its descendants, so both
      // references point into the same tree.
      return new FavoriteFooterBinding((FrameLayout) rootView, addProductButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
