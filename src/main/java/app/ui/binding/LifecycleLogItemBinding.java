/*
 * Binds a lifecycle log item of the bug report screen: a LinearLayout row with a MaterialCheckBox
 * and a MaterialTextView. inflate creates the row, attaches it only on request, and passes it to
 * bind. bind resolves both children by id, or throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class LifecycleLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialTextView textView;

  private LifecycleLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifecycleLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params without adding the row.
    View root = inflater.inflate(LayoutIds.beagle_item_bug_report_lifecycle_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifecycleLogItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The check box is looked up first, so it is the one reported when both are absent.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, ViewIds.beagle_check_box);
      if (checkBox == null) {
        id = ViewIds.beagle_check_box;
        break missingId;
      }
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, ViewIds.beagle_text_view);
      if (textView == null) {
        id = ViewIds.beagle_text_view;
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new LifecycleLogItemBinding((LinearLayout) rootView, checkBox, textView);
    }
    // If id is not a known resource, getResourceName itself throws before the NullPointerException
    // is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
