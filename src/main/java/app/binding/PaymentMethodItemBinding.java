/*
 * Binds a payment-method list row: a ConstraintLayout with a barrier, a radio icon, a title, a
 * subtitle and an included nominal-input sub-layout. inflate creates the row and hands it to bind.
 * bind looks up the five children in a fixed order and throws an exception naming the first id
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Barrier barrier;

  public final AppCompatImageView icon;

  public final NominalBinding nominalInput;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  private PaymentMethodItemBinding(ConstraintLayout root, Barrier barrier,
      AppCompatImageView icon, NominalBinding nominalInput,
      MaterialTextView subtitle, MaterialTextView title) {
    this.root = root;
    this.barrier = barrier;
    this.icon = icon;
    this.nominalInput = nominalInput;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attachToParent alone decides
    // whether it is added. parent must be non-null when that flag is true, because addView is
    // called on it.
    View root = inflater.inflate(LayoutIds.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentMethodItemBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.barrierIcon;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.ivRadioIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.nominalInput;
      View nominalInput = ViewBindings.findChildViewById(rootView, id);
      if (nominalInput == null) {
        break missingId;
      }
      // The nominal-input include is wrapped in its own NominalBinding and exposed as nominalInput
      // rather than as a raw view.
      NominalBinding binding_nominalInput = NominalBinding.bind(nominalInput);

      id = ViewIds.tvPaymentSubtitle;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported. With both title and subtitle
      // missing, the message names tvPaymentSubtitle, because that one is checked first.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, barrier, icon,
          binding_nominalInput, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
