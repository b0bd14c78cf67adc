/*
 * Binds the bug report gallery item, whose layout's root is itself the RecyclerView. Because of
 * that, root and recyclerView refer to the same object and bind does no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class BugReportGalleryBinding implements ViewBinding {
  private final RecyclerView root;

  public final RecyclerView recyclerView;

  private BugReportGalleryBinding(RecyclerView root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  public static BugReportGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.beagle_item_bug_report_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BugReportGalleryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; a null root was already
    // rejected above.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BugReportGalleryBinding((RecyclerView) rootView, recyclerView);
  }
}
