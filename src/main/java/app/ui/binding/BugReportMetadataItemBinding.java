/*
 * Binds a bug report metadata row. inflate loads LayoutIds.beagle_item_bug_report_metadata_item,
 * and bind finds a check box and a text view under a LinearLayout root, failing unless both exist.
 * A finished binding holds non-null references to all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BugReportMetadataItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final MaterialCheckBox checkBox;

  public final MaterialTextView textView;

  private BugReportMetadataItemBinding(LinearLayout root,
      MaterialCheckBox checkBox, MaterialTextView textView) {
    this.root = root;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BugReportMetadataItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only lends layout params. addView runs only for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.beagle_item_bug_report_metadata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BugReportMetadataItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The check box is looked up first, so when both views are missing the exception names
    // ViewIds.beagle_check_box. id is reassigned before each lookup, so the message always matches
    // the view that failed.
    missingId: {
      id = ViewIds.beagle_check_box;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.beagle_text_view;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new BugReportMetadataItemBinding((LinearLayout) rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
