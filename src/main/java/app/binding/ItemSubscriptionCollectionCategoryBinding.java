/*
 * Binds a layout whose FrameLayout root holds a single SubscriptionCollectionCategoryView under
 * the id bannerView. inflate creates the layout, optionally attaches it to parent, and passes the
 * root to bind. bind requires that child to exist and otherwise fails with a NullPointerException
 * naming the id, so bannerView is never null on a built instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.caldefen.presentation.view.subscription.SubscriptionCollectionCategoryView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubscriptionCollectionCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubscriptionCollectionCategoryView bannerView;

  private ItemSubscriptionCollectionCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull SubscriptionCollectionCategoryView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCollectionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the new FrameLayout rather than parent, which
    // bind needs as its root.
    View root = inflater.inflate(LayoutIds.item_subscription_collection_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCollectionCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bannerView;
      // The lookup searches only below rootView, so the root FrameLayout itself cannot satisfy the
      // bannerView id.
      SubscriptionCollectionCategoryView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new ItemSubscriptionCollectionCategoryBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
