/*
 * Binds a dialog title layout, rooted in a FrameLayout, to typed references for its message and
 * title text views. inflate builds the view tree from the layout resource, adds it to the parent
 * only if asked, and hands the root to bind. bind looks up each child by ID and returns a holder,
 * or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class DialogMessageTitleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialTextView tvMessage;

  public final MaterialTextView tvTitle;

  /**
   * Private, so the only instances come from bind, after both children were found non-null.
   */
  private DialogMessageTitleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for root without attaching it;
    // attachToParent alone decides whether it is added below.
    View root = inflater.inflate(R.layout.dialog_combo_set_products_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the missing view.
    // For example, a missing tvTitle with tvMessage present ends the message with a name ending in
    // id/tvTitle.
    missingId: {
      id = R.id.tvMessage;
      MaterialTextView tvMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogMessageTitleBinding((FrameLayout) rootView, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
