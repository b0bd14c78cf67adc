/*
 * Wraps a layout that consists of a single MaterialTextView, either inflated from
 * LayoutIds.item_voice_assistant_cart_header or bound from an existing view; the root and the text
 * field are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class VoiceAssistantCartHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final MaterialTextView rootView;

  public final MaterialTextView text;

  private VoiceAssistantCartHeaderBinding(MaterialTextView rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }

  public static VoiceAssistantCartHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_voice_assistant_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoiceAssistantCartHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the text view is the root itself; a root of any other type
    // throws ClassCastException here.
    MaterialTextView text = (MaterialTextView) rootView;

    return new VoiceAssistantCartHeaderBinding((MaterialTextView) rootView, text);
  }
}
