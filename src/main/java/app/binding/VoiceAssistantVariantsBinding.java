/*
 * Binds a merged layout whose one required child is a FlexboxLayout. inflate adds the layout's
 * views to the caller's parent and binds that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming flVariants when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceAssistantVariantsBinding implements ViewBinding {
  private final View rootView;

  public final FlexboxLayout flVariants;

  private VoiceAssistantVariantsBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flVariants) {
    this.rootView = rootView;
    this.flVariants = flVariants;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAssistantVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards bind(parent), which needs the container that inflate fills.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_voice_assistant_variants, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceAssistantVariantsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = ViewIds.flVariants;
      FlexboxLayout flVariants = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVariants == null) {
        break missingId;
      }

      // With a single lookup there is no ordering to keep, and the root stays an uncast View.
      return new VoiceAssistantVariantsBinding(rootView, flVariants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
