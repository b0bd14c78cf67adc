/*
 * Binds a LinearLayout header that holds a button, a plain View id'd curtain, and two text views.
 * bind requires all four children and returns a binding whose root is the same view cast to
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di2.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton clearlyButton;

  /**
   * Kept as plain View, so only View-level members are available on it without a cast.
   */
  @NonNull
  public final View curtain;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView headerText;

  private HeaderDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton clearlyButton, @NonNull View curtain,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.clearlyButton = clearlyButton;
    this.curtain = curtain;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in this order: btnClearly, curtain, tvDescription, tvHeader.
      // Whichever fails first is the only one reported.
      id = ViewIds.btnClearly;
      MaterialButton clearlyButton = ViewBindings.findChildViewById(rootView, id);
      if (clearlyButton == null) {
        break missingId;
      }

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      // The lookup is generic, so a child under this id that is not a MaterialTextView throws
      // ClassCastException at this assignment instead of reaching the missing-id message.
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HeaderDescriptionBinding((LinearLayout) rootView, clearlyButton, curtain,
          descriptionText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
