/*
 * Binds a ConstraintLayout row that pairs an image view with a text view. inflate builds the row
 * from its layout, optionally adds it to a parent and passes it to bind. bind resolves both
 * children in order and throws naming the first missing id, so a returned binding always holds
 * both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.ivSubscriptionConditionImage; the field name is shorter than the id.
   */
  @NonNull
  public final AppCompatImageView ivConditionImage;

  @NonNull
  public final MaterialTextView tvCondition;

  private SubscriptionConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivConditionImage, @NonNull MaterialTextView tvCondition) {
    this.rootView = rootView;
    this.ivConditionImage = ivConditionImage;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the row is left to the attachToParent
    // branch, so the inflated row itself is returned and bound.
    View root = inflater.inflate(LayoutIds.item_subscription_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionConditionBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.ivSubscriptionConditionImage;
      AppCompatImageView ivConditionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionImage == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionCondition;
      MaterialTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // Both children were found; the cast still requires a ConstraintLayout root.
      return new SubscriptionConditionBinding((ConstraintLayout) rootView, ivConditionImage,
          tvCondition);
    }
    // Example: a row missing only the text view leaves the block with id equal to
    // ViewIds.tvSubscriptionCondition, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
