/*
 * Binds a subscription description block. inflate builds its ConstraintLayout and passes it to
 * bind. bind resolves an attention icon and three text views, in that order, and stores them with
 * the root. All four children are required, and the first missing one ends the search with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAttention;

  @NonNull
  public final MaterialTextView tvSubscriptionAttention;

  @NonNull
  public final MaterialTextView tvSubscriptionDescription;

  @NonNull
  public final MaterialTextView tvSubscriptionDescriptionRemote;

  private SubscriptionDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAttention,
      @NonNull MaterialTextView tvSubscriptionAttention,
      @NonNull MaterialTextView tvSubscriptionDescription,
      @NonNull MaterialTextView tvSubscriptionDescriptionRemote) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.tvSubscriptionAttention = tvSubscriptionAttention;
    this.tvSubscriptionDescription = tvSubscriptionDescription;
    this.tvSubscriptionDescriptionRemote = tvSubscriptionDescriptionRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the block itself rather than the parent; the
    // optional addView then attaches it.
    View root = inflater.inflate(LayoutIds.item_subscription_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps the error accurate: if, say, only
      // tvSubscriptionDescriptionRemote is absent, the other three are found and the message names
      // that last id.
      id = ViewIds.ivAttention;
      AppCompatImageView ivAttention =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionAttention;
      MaterialTextView tvSubscriptionAttention =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionAttention == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionDescription;
      MaterialTextView tvSubscriptionDescription =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDescription == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionDescriptionRemote;
      MaterialTextView tvSubscriptionDescriptionRemote =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDescriptionRemote == null) {
        break missingId;
      }

      // The three text views share a type, so passing them out of order would compile; the order
      // here must follow the constructor's parameters.
      return new SubscriptionDescriptionBinding((ConstraintLayout) rootView, ivAttention,
          tvSubscriptionAttention, tvSubscriptionDescription, tvSubscriptionDescriptionRemote);
    }
    // Reached only by a break from the labeled block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
