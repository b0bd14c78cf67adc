/*
 * Binds a layout made of a single VariantsView, which is both the root and the only exposed view.
 * inflate creates it and bind wraps it after a null check, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.caldefen.presentation.view.VariantsView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemVoiceAssistantVariantsBinding implements ViewBinding {
  @NonNull
  private final VariantsView rootView;

  @NonNull
  public final VariantsView variants;

  private ItemVoiceAssistantVariantsBinding(@NonNull VariantsView rootView,
      @NonNull VariantsView variants) {
    this.rootView = rootView;
    this.variants = variants;
  }

  @Override
  @NonNull
  public VariantsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceAssistantVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_voice_assistant_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceAssistantVariantsBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since the cast below would accept null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // variants is the root itself, so both fields refer to the same VariantsView; any other root
    // type fails this cast.
    VariantsView variants = (VariantsView) rootView;

    return new ItemVoiceAssistantVariantsBinding((VariantsView) rootView, variants);
  }
}
