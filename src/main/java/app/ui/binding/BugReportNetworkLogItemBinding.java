/*
 * Binds a bug report network log row from LayoutIds.beagle_item_bug_report_network_log_item. bind
 * requires a check box and a text view under a LinearLayout root and throws a NullPointerException
 * naming the first one it cannot find. Both children and the root are then held in final fields.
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

public final class BugReportNetworkLogItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final MaterialCheckBox checkBox;

  public final MaterialTextView textView;

  private BugReportNetworkLogItemBinding(LinearLayout root,
      MaterialCheckBox checkBox, MaterialTextView textView) {
    this.root = root;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BugReportNetworkLogItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params. Attaching happens in
    // the next step only when requested, and a null parent there throws at addView.
    View root = inflater.inflate(LayoutIds.beagle_item_bug_report_network_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BugReportNetworkLogItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run check box, then text view. The first that returns null leaves the block with id
    // still set to it, so a row lacking only its text view reports ViewIds.beagle_text_view.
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

      // Casting rootView throws ClassCastException when the layout's root is not a LinearLayout.
      return new BugReportNetworkLogItemBinding((LinearLayout) rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
