/*
 * Binds a LinearLayout that shows a progress bar and a title text. There is no inflate method, so
 * bind must be given a view that already exists and holds both children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressTitleBinding implements ViewBinding {
  private final LinearLayout root;

  public final ProgressBar progressBar;

  public final MaterialTextView title;

  private ProgressTitleBinding(LinearLayout root, ProgressBar progressBar,
      MaterialTextView title) {
    this.root = root;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks pbProgress before tvTitle. If both are absent, the exception names pbProgress, because
   * id holds whichever lookup ran last.
   */
  public static ProgressTitleBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.pbProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Any other root type throws ClassCastException, and
      // only after both children were found.
      return new ProgressTitleBinding((LinearLayout) rootView, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
