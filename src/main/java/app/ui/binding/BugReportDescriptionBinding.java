/*
 * Binds the bug report description card. inflate loads
 * LayoutIds.beagle_item_bug_report_description, and bind requires a TextInputEditText with id
 * ViewIds.beagle_edit_text under a root that must be a MaterialCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BugReportDescriptionBinding implements ViewBinding {
  private final MaterialCardView root;

  public final TextInputEditText editText;

  private BugReportDescriptionBinding(MaterialCardView root,
      TextInputEditText editText) {
    this.root = root;
    this.editText = editText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static BugReportDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.beagle_item_bug_report_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BugReportDescriptionBinding bind(View rootView) {
    // id holds the looked-up view id, reported if that view is missing.
    int id;
    // A missing edit text breaks out of the block, so the exception below names
    // ViewIds.beagle_edit_text by its resource name. A root that is not a card throws
    // ClassCastException at the constructor call instead.
    missingId: {
      id = ViewIds.beagle_edit_text;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new BugReportDescriptionBinding((MaterialCardView) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
