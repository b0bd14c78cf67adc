/*
 * Binds a card, an image and a badge text that a layout places directly into a given parent.
 * inflate adds LayoutIds.view_caldefen_button to parent and binds parent itself, so the parent
 * becomes the root returned by getRoot. bind can also be called on a view that already contains
 * these children. All three lookups must succeed, or a NullPointerException names the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ViewCaldefenButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivButtonImage;

  @NonNull
  public final TextView tvBadge;

  private ViewCaldefenButtonBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull ImageView ivButtonImage, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivButtonImage = ivButtonImage;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaldefenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both where the layout is attached and the root that is bound, so a null parent is
    // rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, inflate adds the content to parent.
    inflater.inflate(LayoutIds.view_caldefen_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCaldefenButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup. For example, a missing ivButtonImage leaves its id for the
    // error, and tvBadge is never searched.
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.ivButtonImage;
      ImageView ivButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonImage == null) {
        break missingId;
      }

      id = ViewIds.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // There is no cast here, so any View type works as the root.
      return new ViewCaldefenButtonBinding(rootView, cardView, ivButtonImage, tvBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
