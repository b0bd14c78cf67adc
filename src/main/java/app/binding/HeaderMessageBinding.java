/*
 * Gives typed access to a ConstraintLayout holding a header and a message text view. There is no
 * inflate method here, so the caller hands an already inflated tree to bind. bind finds both
 * children by id and builds the holder only when both are present.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class HeaderMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final MaterialTextView message;

  private HeaderMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView header, @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.header = header;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup so the code after the block can name the exact view that
    // was absent, such as tvMessage when the header was found but the message was not.
    missingId: {
      id = ViewIds.tvHeader;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new HeaderMessageBinding((ConstraintLayout) rootView, header, message);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
