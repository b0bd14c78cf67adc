package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * R ids are shared across layouts, so btnCancel and tvTitle here are the same ids the city
   * dialog and the snackbar use. The lookups stay separate because each bind searches only under
   * its own root.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView titleText;

  private TimePickerDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton okButton,
      @NonNull MaterialCardView card, @NonNull TimePicker timePicker,
      @NonNull MaterialTextView errorText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.card = card;
    this.timePicker = timePicker;
    this.errorText = errorText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the card itself is returned; parent only supplies
    // layout params unless attachToParent adds the card below.
    View root = inflater.inflate(R.layout.dialog_spinner_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break the message names the failing view. The
    // buttons are checked first, then the picker, the error text and the title.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // This cast runs after both buttons are found and throws ClassCastException if the layout
      // root is not a card.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TimePickerDialogBinding((MaterialCardView) rootView, cancelButton, okButton, card,
          timePicker, errorText, titleText);
    }
    // For example, a missing error text makes the message end with id/tvErrorMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
