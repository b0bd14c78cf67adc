/*
 * Holds typed references to one item layout: a ConstraintLayout root with an image and three text
 * views for a document's title, type and size. inflate builds the view tree from its layout
 * resource and hands the root to bind. bind looks up each child by id and builds the holder only
 * once all four are found. Callers then read the public fields and getRoot. Every field is final
 * and set once in the private constructor, so a binding stays tied to the one tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BrineRaDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView documentSize;

  @NonNull
  public final MaterialTextView documentType;

  @NonNull
  public final MaterialTextView title;

  private BrineRaDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView documentSize,
      @NonNull MaterialTextView documentType, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.documentSize = documentSize;
    this.documentType = documentType;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout parameters be resolved against that
    // parent; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.item_special_banner_document, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id still holds
    // the id that failed. For example, if tvDocumentType is absent, the image and size lookups
    // succeed and the exception names the type id.
    missingId: {
      id = ViewIds.ivDocument;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentSize;
      MaterialTextView documentSize = ViewBindings.findChildViewById(rootView, id);
      if (documentSize == null) {
        break missingId;
      }

      id = ViewIds.tvDocumentType;
      MaterialTextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new BrineRaDocumentBinding((ConstraintLayout) rootView, image, documentSize, documentType, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
