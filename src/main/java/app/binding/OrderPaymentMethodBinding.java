/*
 * Binds a payment method row. inflate builds the row's ConstraintLayout and hands it to bind. bind
 * resolves five required children in order: a barrier, a radio icon, a nominal input block, and
 * subtitle and title text views. The nominal input block is wrapped in a NominalBinding rather
 * than stored as a bare view. The first missing child aborts with a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final AppCompatImageView ivRadioIcon;

  /**
   * Built from the child with id ViewIds.nominalInput; the field name adds a Layout suffix that
   * the id lacks.
   */
  @NonNull
  public final NominalBinding nominalInputLayout;

  @NonNull
  public final MaterialTextView tvPaymentSubtitle;

  @NonNull
  public final MaterialTextView tvPaymentTitle;

  private OrderPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIcon, @NonNull AppCompatImageView ivRadioIcon,
      @NonNull NominalBinding nominalInputLayout, @NonNull MaterialTextView tvPaymentSubtitle,
      @NonNull MaterialTextView tvPaymentTitle) {
    this.rootView = rootView;
    this.barrierIcon = barrierIcon;
    this.ivRadioIcon = ivRadioIcon;
    this.nominalInputLayout = nominalInputLayout;
    this.tvPaymentSubtitle = tvPaymentSubtitle;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; attaching, if requested, is done
    // by the addView that follows.
    View root = inflater.inflate(LayoutIds.item_order_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrierIcon;
      Barrier barrierIcon = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = ViewIds.ivRadioIcon;
      AppCompatImageView ivRadioIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRadioIcon == null) {
        break missingId;
      }

      // The nominal block is fetched as a plain View, because NominalBinding.bind, not this
      // method, casts and reads its children.
      id = ViewIds.nominalInput;
      View nominalInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nominalInputLayout == null) {
        break missingId;
      }
      // The nested bind runs before the subtitle and title lookups, so a problem inside the
      // nominal block is raised before those two are checked.
      NominalBinding nominalInputLayout1 = NominalBinding.bind(nominalInputLayout);

      id = ViewIds.tvPaymentSubtitle;
      MaterialTextView tvPaymentSubtitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentTitle;
      MaterialTextView tvPaymentTitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Parameter order must line up with the constructor; tvPaymentSubtitle comes before
      // tvPaymentTitle, and swapping those two same-typed views would still compile.
      return new OrderPaymentMethodBinding((ConstraintLayout) rootView, barrierIcon, ivRadioIcon,
          nominalInputLayout1, tvPaymentSubtitle, tvPaymentTitle);
    }
    // id holds the id of the lookup that failed, so the message points at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
