/*
 * Binds a network log detail header whose layout's root is the MaterialTextView itself. getRoot
 * and header return the same view, and no child lookup is performed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class NetworkLogDetailMetadataHeaderBinding implements ViewBinding {
  private final MaterialTextView root;

  public final MaterialTextView header;

  private NetworkLogDetailMetadataHeaderBinding(MaterialTextView root,
      MaterialTextView header) {
    this.root = root;
    this.header = header;
  }

  @Override
  public MaterialTextView getRoot() {
    return root;
  }

  public static NetworkLogDetailMetadataHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. Attaching by hand
    // happens only when attachToParent is true, and it fails with a null parent.
    View root = inflater.inflate(LayoutIds.beagle_item_network_log_detail_metadata_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NetworkLogDetailMetadataHeaderBinding bind(View rootView) {
    // Rejects null with message "rootView" before the cast below. That cast throws
    // ClassCastException for a root that is not a MaterialTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView header = (MaterialTextView) rootView;

    return new NetworkLogDetailMetadataHeaderBinding((MaterialTextView) rootView, header);
  }
}
