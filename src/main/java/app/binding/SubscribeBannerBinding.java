/*
 * Binds a layout whose root is itself a SubscribeBannerView and has no bound children, so no id
 * lookups take place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;
import ru.caldefen.presentation.view.seasontickets.SubscribeBannerView;

public final class SubscribeBannerBinding implements ViewBinding {
  @NonNull
  private final SubscribeBannerView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final SubscribeBannerView banner;

  private SubscribeBannerBinding(@NonNull SubscribeBannerView rootView,
      @NonNull SubscribeBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public SubscribeBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_caldefen_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, because casting null succeeds in
    // Java, and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubscribeBannerView banner = (SubscribeBannerView) rootView;

    return new SubscribeBannerBinding((SubscribeBannerView) rootView, banner);
  }
}
