/*
 * Binds the dialog_spinner_datepicker layout, whose root is a card holding a title, a DatePicker
 * and cancel and OK buttons. inflate creates the view and calls bind, which searches each child by
 * id and stops at the first null. When all are found, bind returns the wrapper. The root card is
 * exposed twice, through getRoot and as contentCard, so both name one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogDatePickerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull MaterialCardView contentCard, @NonNull DatePicker datePicker,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.contentCard = contentCard;
    this.datePicker = datePicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the card itself and uses parent only for layout params. The
    // optional addView then attaches that card, so bind receives the card rather than parent.
    View root = inflater.inflate(LayoutIds.dialog_spinner_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int viewId;
    // A break here carries the current viewId to the throw below, so the error names the first
    // child that failed lookup. Later children are not searched.
    missingId: {
      viewId = ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, viewId);
      if (btnCancel == null) {
        break missingId;
      }

      viewId = ViewIds.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, viewId);
      if (btnOk == null) {
        break missingId;
      }

      // contentCard is not looked up by id; it is the root cast to MaterialCardView. A root of
      // another type raises ClassCastException here, before the picker is searched.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      viewId = ViewIds.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, viewId);
      if (datePicker == null) {
        break missingId;
      }

      viewId = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, so rootView and contentCard are the same
      // object.
      return new DialogDatePickerBinding((MaterialCardView) rootView, btnCancel, btnOk,
          contentCard, datePicker, tvTitle);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
