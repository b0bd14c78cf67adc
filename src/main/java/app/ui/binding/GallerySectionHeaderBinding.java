/*
 * Binds a gallery section header whose layout's root is the MaterialTextView itself. getRoot and
 * title therefore return the same view, and no child lookup is done.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class GallerySectionHeaderBinding implements ViewBinding {
  private final MaterialTextView root;

  public final MaterialTextView title;

  private GallerySectionHeaderBinding(MaterialTextView root,
      MaterialTextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  public MaterialTextView getRoot() {
    return root;
  }

  public static GallerySectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. It attaches by hand
    // only when asked, and a null parent then fails at addView.
    View root = inflater.inflate(LayoutIds.beagle_item_gallery_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GallerySectionHeaderBinding bind(View rootView) {
    // Rejects null with message "rootView". A root of any type other than MaterialTextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView title = (MaterialTextView) rootView;

    return new GallerySectionHeaderBinding((MaterialTextView) rootView, title);
  }
}
