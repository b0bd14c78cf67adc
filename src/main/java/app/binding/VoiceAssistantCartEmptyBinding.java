/*
 * Wraps the empty-cart item: a FrameLayout root holding one AppCompatImageView. inflate builds it
 * from item_voice_assistant_cart_empty and adds it to the parent only on request before calling
 * bind. bind finds the image under ivEmpty and either returns the holder or throws with the
 * missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/** View binding for {@code item_voice_assistant_cart_empty.xml}. */
public final class VoiceAssistantCartEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from the id ivEmpty and fixed for the life of this binding; it is always a child
   * found under the root, never the root itself.
   */
  @NonNull
  public final AppCompatImageView emptyImage;

  private VoiceAssistantCartEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView emptyImage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAssistantCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root correct layout parameters without adding
    // it; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_voice_assistant_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAssistantCartEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.ivEmpty;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Reached only when ivEmpty was found; a root that is not a FrameLayout then fails here with
      // ClassCastException.
      return new VoiceAssistantCartEmptyBinding((FrameLayout) rootView, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
