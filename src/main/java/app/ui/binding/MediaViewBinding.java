/*
 * Binds the media view layout onto an existing parent rather than onto a newly created root.
 * inflate adds the layout's views into parent and then calls bind on parent. The binding's root is
 * therefore the parent itself, and the check box, image and text are found among its descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class MediaViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView text;

  private MediaViewBinding(@NonNull View rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull ImageView imageView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, and a null parent would leave nothing to inflate into or
    // bind, so it is rejected with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(LayoutIds.beagle_view_media, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run over every descendant of rootView, so views that parent held before inflation
      // are searched too.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, ViewIds.beagle_check_box);
      if (checkBox == null) {
        id = ViewIds.beagle_check_box;
        break missingId;
      }
      ImageView imageView = ViewBindings.findChildViewById(rootView, ViewIds.beagle_image_view);
      if (imageView == null) {
        id = ViewIds.beagle_image_view;
        break missingId;
      }
      MaterialTextView text = ViewBindings.findChildViewById(rootView, ViewIds.beagle_text_view);
      if (text == null) {
        id = ViewIds.beagle_text_view;
        break missingId;
      }
      // rootView is stored uncast, so a root of any View type is accepted.
      return new MediaViewBinding(rootView, checkBox, imageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
