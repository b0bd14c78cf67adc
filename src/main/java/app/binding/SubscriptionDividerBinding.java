/*
 * Inflates and binds a subscription divider item: a ConstraintLayout root holding one
 * MaterialTextView. inflate hands the new view to bind, which finds the text by id and returns the
 * binding. If the text is absent, bind throws with the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class SubscriptionDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dividerText;

  private SubscriptionDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dividerText) {
    this.rootView = rootView;
    this.dividerText = dividerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params. It is added afterwards only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_subscription_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDividerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.tvSubscriptionTextDivider;
      MaterialTextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing text is reported before a
      // non-ConstraintLayout root would fail.
      return new SubscriptionDividerBinding((ConstraintLayout) rootView, dividerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
