/*
 * Wraps a FrameLayout item that holds one SwitchableTextView. The item can be inflated from its
 * layout or bound to an existing view. inflate always creates the item detached, attaches it only
 * when asked, and then binds the new item root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.SwitchableTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserSubscriptionSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchableTextView autoRenewalText;

  private ItemUserSubscriptionSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchableTextView autoRenewalText) {
    this.rootView = rootView;
    this.autoRenewalText = autoRenewalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSubscriptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater use parent's layout params for the new view
    // without attaching it. The returned view is therefore the item's own root, not parent.
    View root = inflater.inflate(LayoutIds.item_user_subscription_setting, parent, false);
    if (attachToParent) {
      // The binding wraps the item root either way; attaching only adds it as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSubscriptionSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.stvAutoRenewalSubscription;
      SwitchableTextView autoRenewalText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalText == null) {
        break missingId;
      }

      // The cast requires the item root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemUserSubscriptionSettingBinding((FrameLayout) rootView, autoRenewalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
