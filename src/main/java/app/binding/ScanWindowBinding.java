/*
 * Binds the scan window layout: a ConstraintLayout containing a custom ScanWindowView and a title
 * text view. ScanFragmentBinding passes its included scan window view to bind here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

import ru.caldefen.presentation.view.ScanWindowView;

public final class ScanWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScanWindowView scanWindowView;

  @NonNull
  public final MaterialTextView tvTitle;

  private ScanWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScanWindowView scanWindowView, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.scanWindowView = scanWindowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up scanWindowView first and then tvTitle. If both are absent, only scanWindowView is
   * reported.
   */
  @NonNull
  public static ScanWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.scanWindowView;
      ScanWindowView scanWindowView = ViewBindings.findChildViewById(rootView, id);
      if (scanWindowView == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ScanWindowBinding((ConstraintLayout) rootView, scanWindowView, tvTitle);
    }
    // getResourceName turns the numeric id back into its name so the error identifies the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
