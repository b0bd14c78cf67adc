/*
 * Binds one RecyclerView inside a layout that is inflated straight into a given parent. inflate
 * adds the content of LayoutIds.view_special_banner_document to parent and then binds parent
 * itself, so getRoot returns that parent rather than a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ViewBrineRaDocumentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvDocuments;

  private ViewBrineRaDocumentBinding(@NonNull View rootView,
      @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrineRaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to parent and parent becomes the binding's
    // root; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent.
    inflater.inflate(LayoutIds.view_special_banner_document, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrineRaDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // With only one lookup, a break can only mean rvDocuments is absent under rootView.
    missingId: {
      id = ViewIds.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      return new ViewBrineRaDocumentBinding(rootView, rvDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
