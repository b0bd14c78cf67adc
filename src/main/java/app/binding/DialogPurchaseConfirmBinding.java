/*
 * Binding for the dialog_purchase_confirm layout: a LinearLayout root with a confirm-purchase
 * button, a return-to-basket button, and title and description texts. inflate creates the view
 * tree and bind resolves the four children in order. If one is absent, bind fails with the name of
 * the first missing id; otherwise it returns a binding whose public fields give direct access to
 * each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPurchaseConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmPurchase;

  @NonNull
  public final MaterialButton btnReturnToBasket;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogPurchaseConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmPurchase, @NonNull MaterialButton btnReturnToBasket,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmPurchase = btnConfirmPurchase;
    this.btnReturnToBasket = btnReturnToBasket;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for layout parameters; attaching is done by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_purchase_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups start with the confirm button, so a root with none of the four children produces
      // an error naming btnConfirmPurchase.
      id = ViewIds.btnConfirmPurchase;
      MaterialButton btnConfirmPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPurchase == null) {
        break missingId;
      }

      id = ViewIds.btnReturnToBasket;
      MaterialButton btnReturnToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToBasket == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPurchaseConfirmBinding((LinearLayout) rootView, btnConfirmPurchase,
          btnReturnToBasket, tvDescription, tvTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
