/*
 * Binds an already inflated retry-success screen: a return-to-cart button, a title and a subtitle
 * under a ConstraintLayout root. It has only bind, which looks up the three children in order and
 * either builds the binding or throws, naming the first absent view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RetrySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.mbtReturnToCart, an id name that differs from this field's name.
   */
  @NonNull
  public final MaterialButton btnReturnToCart;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private RetrySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReturnToCart, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnReturnToCart = btnReturnToCart;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetrySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.mbtReturnToCart;
      MaterialButton btnReturnToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToCart == null) {
        break missingId;
      }

      // Lookups run in the order button, subtitle, title. If both subtitle and title are missing,
      // only tvSuccessRetrySubtitle appears in the exception message.
      id = ViewIds.tvSuccessRetrySubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tvSuccessRetryTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RetrySuccessBinding((ConstraintLayout) rootView, btnReturnToCart, subtitle, title);
    }
    // id always holds the value assigned just before the failed lookup, because every break
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
