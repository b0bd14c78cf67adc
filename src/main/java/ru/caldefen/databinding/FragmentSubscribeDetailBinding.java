/*
 * Looks up the subscription detail layout's three required children by id, wraps the two included
 * blocks in their own bindings and keeps everything in final fields for the screen. inflate
 * creates the root view and hands it to bind. bind either returns a complete holder or throws with
 * the resource name of the first child it could not find, so a created instance never holds a null
 * field.
 */
package ru.caldefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.SubscriptionExpirationBinding;
import app.binding.ToolbarBackTitleBinding;
import ru.caldefen.R;

/**
 * Binds the subscription detail screen: the toolbar with its title and buy icon, the detail list and the expiration block with the buy button.
 */
public final class FragmentSubscribeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBackTitleBinding actionBarLayout;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final SubscriptionExpirationBinding subscriptionExpiration;

  private FragmentSubscribeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBackTitleBinding actionBarLayout, @NonNull RecyclerView rvSubscription, @NonNull SubscriptionExpirationBinding subscriptionExpiration) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.rvSubscription = rvSubscription;
    this.subscriptionExpiration = subscriptionExpiration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent only gives the root layout params that fit it; attaching is done by hand
    // below, so the view handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_subscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it holds the id of the
    // missing view; with several missing, the lookup order decides which one is reported.
    int id;
    missingId: {
      id = R.id.actionBarLayout;
      // The included block's root is found first and then bound on its own, so its inner views are
      // searched only inside it.
      View actionBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayoutView == null) {
        break missingId;
      }
      ToolbarBackTitleBinding actionBarLayout = ToolbarBackTitleBinding.bind(actionBarLayoutView);

      id = R.id.rvSubscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.subscriptionExpiration;
      View subscriptionExpirationView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpirationView == null) {
        break missingId;
      }
      SubscriptionExpirationBinding subscriptionExpiration = SubscriptionExpirationBinding.bind(subscriptionExpirationView);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSubscribeDetailBinding((ConstraintLayout) rootView, actionBarLayout, rvSubscription, subscriptionExpiration);
    }
    // The full resource name is used only to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
