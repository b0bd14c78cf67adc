/*
 * Wraps an already inflated ConstraintLayout and resolves five required child views into final
 * fields: two buttons, a curtain view and two text views. Callers then reach these views without
 * repeating the lookups. Only bind creates instances. It searches the root for each id in a fixed
 * order and either returns a fully populated binding or throws, so no instance ever has a null
 * field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class CarSupermarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCar;

  @NonNull
  public final MaterialButton btnSupermarket;

  @NonNull
  public final View curtain;

  @NonNull
  public final MaterialTextView tvFooter;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance; each argument is stored as given.
   */
  private CarSupermarketBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCar,
      @NonNull MaterialButton btnSupermarket, @NonNull View curtain,
      @NonNull MaterialTextView tvFooter, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCar = btnCar;
    this.btnSupermarket = btnSupermarket;
    this.curtain = curtain;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSupermarketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Each lookup first writes its id into id, so when a lookup returns null, id holds the first
    // missing view in the order below. For example, if btnCar is found but btnSupermarket is not,
    // the message names btnSupermarket's resource and the later three views are never searched.
    missingId: {
      id = ViewIds.btnCar;
      MaterialButton btnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnCar == null) {
        break missingId;
      }

      id = ViewIds.btnSupermarket;
      MaterialButton btnSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (btnSupermarket == null) {
        break missingId;
      }

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.tvFooter;
      MaterialTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException rather than with the missing-view message.
      return new CarSupermarketBinding((ConstraintLayout) rootView, btnCar, btnSupermarket, curtain,
          tvFooter, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
