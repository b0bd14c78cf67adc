/*
 * Binds the header cell layout, a LinearLayout with title, subtitle and text views. inflate
 * creates the cell, attaches it to parent only when attachToParent is true, and calls bind. bind
 * resolves the three children in the order subtitle, text, title, and throws on the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class HeaderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView title;

  private HeaderCellBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView text, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params; attaching is left to the check below.
    View root = inflater.inflate(LayoutIds.beagle_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Example: if text and title are both missing, subtitle is found, the text lookup fails, and
      // id becomes ViewIds.beagle_text; title is never looked up.
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, ViewIds.beagle_subtitle);
      if (subtitle == null) {
        id = ViewIds.beagle_subtitle;
        break missingId;
      }
      MaterialTextView text = ViewBindings.findChildViewById(rootView, ViewIds.beagle_text);
      if (text == null) {
        id = ViewIds.beagle_text;
        break missingId;
      }
      MaterialTextView title = ViewBindings.findChildViewById(rootView, ViewIds.beagle_title);
      if (title == null) {
        id = ViewIds.beagle_title;
        break missingId;
      }
      // Reached only when all three lookups succeed; a root other than LinearLayout throws
      // ClassCastException.
      return new HeaderCellBinding((LinearLayout) rootView, subtitle, text, title);
    }
    // The thrown message is the fixed prefix followed by the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
