/*
 * Wraps an inflated expiration block whose root is a LinearLayout and exposes its single required
 * child, the buy button. inflate builds the view tree and passes it to bind. bind looks the button
 * up once and throws if it is absent, so any binding that gets constructed holds a non-null
 * button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

/**
 * View binding for the included subscription expiration block with its buy button.
 */
public final class ExpirationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubscriptionBuy;

  private ExpirationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubscriptionBuy) {
    this.rootView = rootView;
    this.btnSubscriptionBuy = btnSubscriptionBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpirationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout parameters. Attaching
    // happens just below when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.expiration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpirationLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.btnSubscriptionBuy;
    MaterialButton btnSubscriptionBuy = ViewBindings.findChildViewById(rootView, id);
    if (btnSubscriptionBuy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here, after the button lookup has already succeeded.
    return new ExpirationLayoutBinding((LinearLayout) rootView, btnSubscriptionBuy);
  }
}
