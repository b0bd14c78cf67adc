/*
 * Binds a list item whose FrameLayout root holds one PromoView. inflate builds the item from
 * item_promo, optionally adds it to the parent, and calls bind. bind finds the PromoView by id and
 * throws with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import ru.caldefen.presentation.view.promotion.PromoView;

/** View binding for {@code item_promo.xml}. */
public final class PromoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PromoView promoView;

  private PromoItemBinding(@NonNull FrameLayout rootView, @NonNull PromoView promoView) {
    this.rootView = rootView;
    this.promoView = promoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the parent only supplies layout parameters; when attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.promoView;
      PromoView promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after promoView is found, so a missing child is reported
      // before a wrong root type, which fails with ClassCastException.
      return new PromoItemBinding((FrameLayout) rootView, promoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
