/*
 * Binds an already inflated timer layout and exposes its warning icon and time-left text as typed
 * fields; there is no inflate method, only bind. bind looks up the two ids in order and throws
 * with the name of the first one that is absent, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class LayoutOrderTimerBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivWarning;

  public final MaterialTextView tvTimeLeft;

  private LayoutOrderTimerBinding(ConstraintLayout rootView, AppCompatImageView ivWarning,
      MaterialTextView tvTimeLeft) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderTimerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivWarning;
      AppCompatImageView ivWarning = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = ViewIds.tvTimeLeft;
      MaterialTextView tvTimeLeft = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      return new LayoutOrderTimerBinding((ConstraintLayout) rootView, ivWarning, tvTimeLeft);
    }
    // Reached only by break, with id still holding the missing view's id, so ivWarning is reported
    // before tvTimeLeft when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
