/*
 * Builds and holds typed references for a header layout: a ConstraintLayout root with an image,
 * two MaterialCardView containers and four MaterialTextView texts. inflate creates the layout
 * unattached, adds it to the parent when asked, and hands the root to bind. bind searches for the
 * seven children in a fixed order and stops at the first one absent. Only a complete set produces
 * a binding, so every public field is non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SubscriptionGradientHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView gradientBackground;

  @NonNull
  public final MaterialCardView remaining;

  @NonNull
  public final MaterialTextView subscriptionInfoSubTitle;

  @NonNull
  public final MaterialTextView subscriptionInfoTitle;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private SubscriptionGradientHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialCardView gradientBackground,
      @NonNull MaterialCardView remaining, @NonNull MaterialTextView subscriptionInfoSubTitle,
      @NonNull MaterialTextView subscriptionInfoTitle, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.gradientBackground = gradientBackground;
    this.remaining = remaining;
    this.subscriptionInfoSubTitle = subscriptionInfoSubTitle;
    this.subscriptionInfoTitle = subscriptionInfoTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionGradientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root layout
    // params made from that parent without adding it yet, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.item_subscription_gradient_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionGradientHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both tvSubtitle and tvTitle were missing,
    // the block breaks at tvSubtitle first and the message names only that one.
    missingId: {
      id = ViewIds.ivImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.mcvGradientBackground;
      MaterialCardView gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = ViewIds.mcvRemaining;
      MaterialCardView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionInfoSubTitle;
      MaterialTextView subscriptionInfoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionInfoTitle;
      MaterialTextView subscriptionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // tvTitle is also looked up by LabeledTextBinding; the same id can serve both because each
      // search is limited to the descendants of the given root.
      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubscriptionGradientHeaderBinding((ConstraintLayout) rootView, image,
          gradientBackground, remaining, subscriptionInfoSubTitle, subscriptionInfoTitle, subtitle,
          title);
    }
    // This is reached only through a break, at which point id holds the last id searched, the one
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
