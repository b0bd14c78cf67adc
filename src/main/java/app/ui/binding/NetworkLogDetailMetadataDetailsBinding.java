/*
 * Binds a network log detail row whose layout's root is the MaterialTextView itself. The root and
 * details fields therefore hold the same view, and bind only null-checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class NetworkLogDetailMetadataDetailsBinding implements ViewBinding {
  private final MaterialTextView root;

  public final MaterialTextView details;

  private NetworkLogDetailMetadataDetailsBinding(MaterialTextView root,
      MaterialTextView details) {
    this.root = root;
    this.details = details;
  }

  @Override
  public MaterialTextView getRoot() {
    return root;
  }

  public static NetworkLogDetailMetadataDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. addView runs solely for
    // attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.beagle_item_network_log_detail_metadata_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NetworkLogDetailMetadataDetailsBinding bind(View rootView) {
    // A null root throws a NullPointerException with message "rootView". A non-null root that is
    // not a MaterialTextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView details = (MaterialTextView) rootView;

    return new NetworkLogDetailMetadataDetailsBinding((MaterialTextView) rootView, details);
  }
}
