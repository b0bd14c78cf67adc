/*
 * Wraps the cancelable city-list dialog layout. inflate creates the card root and passes it to
 * bind, which looks up the cancel button and the list under that root. If either is absent, bind
 * fails with an error naming the missing id; otherwise the binding keeps the root and typed
 * references to both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.R;

public final class CitiesDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The same object as the root, exposed under its own public name because the dialog's card is
   * the layout root itself.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView citiesList;

  private CitiesDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialCardView card,
      @NonNull RecyclerView citiesList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.card = card;
    this.citiesList = citiesList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, while parent
    // still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_cancelable_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first view that was not
    // found.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a card; it runs only after
      // the cancel button is found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.rvCities;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      return new CitiesDialogBinding((MaterialCardView) rootView, cancelButton, card, citiesList);
    }
    // getResourceName gives package:type/entry text, so a missing list yields a message ending in
    // id/rvCities.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
