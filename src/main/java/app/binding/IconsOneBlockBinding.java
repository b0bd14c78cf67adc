/*
 * Binds an icon tile. inflate builds a ConstraintLayout from its layout and passes it to bind.
 * bind then resolves the image child and the title child, in that order, and stores them with the
 * root. The first missing child ends the search and is the one reported, even if the other is
 * absent too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconsOneBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final MaterialTextView tvIconTitle;

  private IconsOneBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull MaterialTextView tvIconTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvIconTitle = tvIconTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconsOneBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the tile itself; attaching happens by hand next, so the caller
    // still decides whether the parent owns it.
    View root = inflater.inflate(LayoutIds.item_icons_one_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconsOneBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the failing id; for example,
      // if ivIcon is found but tvIconTitle is not, the message names tvIconTitle.
      id = ViewIds.ivIcon;
      ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvIconTitle;
      MaterialTextView tvIconTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitle == null) {
        break missingId;
      }

      // The casts to ShapeableImageView, MaterialTextView and ConstraintLayout throw
      // ClassCastException if the layout uses other view types under these ids.
      return new IconsOneBlockBinding((ConstraintLayout) rootView, ivIcon, tvIconTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
