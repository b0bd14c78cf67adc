/*
 * Binds a sticker item: a LinearLayout holding an image and a tooltip text view. inflate creates
 * it from its resource and calls bind. bind finds the image first and the tooltip second,
 * returning a binding only if both exist and otherwise throwing with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class StickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView stickerImage;

  @NonNull
  public final MaterialTextView tooltip;

  private StickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView stickerImage, @NonNull MaterialTextView tooltip) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the item's own root, which bind needs. Attaching is done on
    // the next lines when asked for.
    View root = inflater.inflate(LayoutIds.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
        // If the image is absent, id still holds ViewIds.ivSticker when the break jumps out. The
        // tooltip is then never searched and the message names the image.
        int id;
        missingId:
    {
      id = ViewIds.ivSticker;
      AppCompatImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      id = ViewIds.tvTooltip;
      MaterialTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new StickerBinding((LinearLayout) rootView, stickerImage, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
