/*
 * Holds typed references to the views of a bank card item so callers reach them without repeated
 * lookups. inflate builds the item from LayoutIds.item_bank_card, adds it to parent only when
 * asked, and hands the root to bind. bind looks up five required children by id and builds the
 * holder only when every one is found. Otherwise it throws a NullPointerException naming the first
 * absent view in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankCardBinding implements ViewBinding {
  /**
   * Root handed to bind; bind casts it to ConstraintLayout, so the layout's root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView dotsIcon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView endCardNumber;

  private BankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView dotsIcon,
      @NonNull AppCompatImageView logoIcon, @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView endCardNumber) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.dotsIcon = dotsIcon;
    this.logoIcon = logoIcon;
    this.dateText = dateText;
    this.endCardNumber = endCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can still take layout params from
    // it; the real attach happens just below, and only on request.
    View root = inflater.inflate(LayoutIds.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can report which view is missing.
    int id;
    // Labelled block: each null lookup breaks out to the error path after it, so only a complete
    // set of views reaches the constructor.
    missingId: {
      id = ViewIds.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDots;
      AppCompatImageView dotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotsIcon == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.tvEndCardNumber;
      MaterialTextView endCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (endCardNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view message, if the root is not a
      // ConstraintLayout.
      return new BankCardBinding((ConstraintLayout) rootView, deleteIcon, dotsIcon, logoIcon,
          dateText, endCardNumber);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing date view is
    // reported by the name behind ViewIds.tvDate, not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
