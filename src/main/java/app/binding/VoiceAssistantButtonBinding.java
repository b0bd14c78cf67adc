/*
 * Binds a voice assistant button layout: a FrameLayout root whose only required child, found under
 * the includeView id, is wrapped as a CartSummaryBinding named assistant. inflate creates the
 * layout and calls bind, which fails by naming the id if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class VoiceAssistantButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CartSummaryBinding, so the included layout must pass CartSummaryBinding.bind's own
   * checks.
   */
  @NonNull
  public final CartSummaryBinding assistant;

  private VoiceAssistantButtonBinding(@NonNull FrameLayout rootView,
      @NonNull CartSummaryBinding assistant) {
    this.rootView = rootView;
    this.assistant = assistant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAssistantButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the FrameLayout root. It is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_voice_assistant_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAssistantButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.includeView;
      View assistant = ViewBindings.findChildViewById(rootView, id);
      if (assistant == null) {
        break missingId;
      }
      // Wrapping happens before the root cast below, so an error in the included layout is raised
      // first.
      CartSummaryBinding binding_assistant = CartSummaryBinding.bind(assistant);

      // Casts the root only now; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new VoiceAssistantButtonBinding((FrameLayout) rootView, binding_assistant);
    }
    // The only id that can be set here is includeView, so the message always names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
