/*
 * Holds typed references to a layout whose root is a FrameLayout containing a
 * BrineRaDocumentLayoutView. inflate builds the view tree from the layout resource, may attach it
 * to the parent, and hands the root to bind. bind looks up the child by id and either returns a
 * filled binding or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.brinera.BrineRaDocumentLayoutView;

public final class BrineRaDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrineRaDocumentLayoutView bannerView;

  private BrineRaDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull BrineRaDocumentLayoutView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the view. Attaching happens only through the addView below, so the root is added
    // at most once.
    View root = inflater.inflate(LayoutIds.item_special_banner_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.bannerView;
      BrineRaDocumentLayoutView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new BrineRaDocumentsBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
