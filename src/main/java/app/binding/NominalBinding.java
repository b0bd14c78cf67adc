/*
 * Exposes an amount entry field and its label from an already inflated ConstraintLayout root. bind
 * looks up etNominal and then tvNominal. It returns a holder only when both exist and otherwise
 * throws a NullPointerException naming the first missing id. No inflate method exists here, so
 * callers pass in a view they built.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class NominalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText nominalInput;

  @NonNull
  public final MaterialTextView nominalLabel;

  private NominalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText nominalInput, @NonNull MaterialTextView nominalLabel) {
    this.rootView = rootView;
    this.nominalInput = nominalInput;
    this.nominalLabel = nominalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NominalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.etNominal;
      // findChildViewById is generic, so the result is assigned straight to AppCompatEditText
      // without a cast.
      AppCompatEditText nominalInput = ViewBindings.findChildViewById(rootView, id);
      if (nominalInput == null) {
        break missingId;
      }

      id = ViewIds.tvNominal;
      MaterialTextView nominalLabel = ViewBindings.findChildViewById(rootView, id);
      if (nominalLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new NominalBinding((ConstraintLayout) rootView, nominalInput, nominalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
