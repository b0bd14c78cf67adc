/*
 * Wraps a LinearLayout root and four required children: a buy button, a nested LinearLayout and
 * two text views. inflate creates the view unattached, adds it to parent only when asked, and
 * passes it to bind. bind looks the children up in a fixed order and returns a binding only when
 * all four exist; otherwise it throws naming the first absent one.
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
import com.google.android.material.textview.MaterialTextView;

import app.R;

/**
 * View binding for the subscription expiration block: remaining-time title and subtitle, an info
 * banner and the buy button.
 */
public final class SubscriptionExpirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubscriptionBuy;

  @NonNull
  public final LinearLayout llBannerInfo;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private SubscriptionExpirationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubscriptionBuy, @NonNull LinearLayout llBannerInfo,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnSubscriptionBuy = btnSubscriptionBuy;
    this.llBannerInfo = llBannerInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout parameters and keeps root
    // as the layout's top view; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.subscription_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionExpirationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out, skipping later lookups. Example: if
    // subtitle is missing, the error names subtitle and title is never searched.
    missingId: {
      id = R.id.btnSubscriptionBuy;
      MaterialButton btnSubscriptionBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionBuy == null) {
        break missingId;
      }
      id = R.id.llBannerInfo;
      LinearLayout llBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBannerInfo == null) {
        break missingId;
      }
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all four children are found.
      return new SubscriptionExpirationBinding((LinearLayout) rootView, btnSubscriptionBuy,
          llBannerInfo, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
