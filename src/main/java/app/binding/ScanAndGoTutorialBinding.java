/*
 * Binds the item_scan_and_go_tutorial layout: a LinearLayout root with a single required
 * description text view. inflate creates the view detached, attaches it if asked, then calls bind.
 * bind looks up the description and either returns the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanAndGoTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView description;

  private ScanAndGoTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanAndGoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_scan_and_go_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanAndGoTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the labeled block has a single break, so a failure here
      // always reports ViewIds.tvDescription.
      id = ViewIds.tvDescription;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after the lookup
      // has already succeeded.
      return new ScanAndGoTutorialBinding((LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
