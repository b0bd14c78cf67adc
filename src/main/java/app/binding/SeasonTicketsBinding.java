/*
 * Binds a layout whose root is itself the single bound view, so bind does no child lookups.
 * inflate creates the view and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;
import ru.caldefen.presentation.view.PromoSubscriptionView;

/** View binding for the season tickets item layout. */
public final class SeasonTicketsBinding implements ViewBinding {
  @NonNull
  private final PromoSubscriptionView rootView;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final PromoSubscriptionView subscriptionView;

  private SeasonTicketsBinding(@NonNull PromoSubscriptionView rootView,
      @NonNull PromoSubscriptionView subscriptionView) {
    this.rootView = rootView;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public PromoSubscriptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonTicketsBinding bind(@NonNull View rootView) {
    // An explicit check, since with no child lookups nothing else would catch a null root before
    // the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same cast root. The cast throws ClassCastException if the
    // root is not a PromoSubscriptionView.
    return new SeasonTicketsBinding((PromoSubscriptionView) rootView,
        (PromoSubscriptionView) rootView);
  }

  @NonNull
  public static SeasonTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root is the inflated view that bind casts, not
    // parent.
    View root = inflater.inflate(LayoutIds.item_caldefen_season_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
