/*
 * Wraps an already inflated view tree whose root is a FrameLayout, exposing the AssistantButton
 * and keyboard icon inside it. bind looks the two children up by id, assistantButton first, and
 * throws a NullPointerException naming the first id it fails to find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ru.caldefen.presentation.view.AssistantButton;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssistantControlBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AssistantButton assistantButton;

  @NonNull
  public final AppCompatImageView ivKeyboardButton;

  private AssistantControlBarBinding(@NonNull FrameLayout rootView,
      @NonNull AssistantButton assistantButton, @NonNull AppCompatImageView ivKeyboardButton) {
    this.rootView = rootView;
    this.assistantButton = assistantButton;
    this.ivKeyboardButton = ivKeyboardButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantControlBarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after the block names whichever view was
    // missing.
    int id;
    missingId: {
      id = ViewIds.assistantButton;
      AssistantButton assistantButton = ViewBindings.findChildViewById(rootView, id);
      if (assistantButton == null) {
        break missingId;
      }

      id = ViewIds.ivKeyboardButton;
      AppCompatImageView ivKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AssistantControlBarBinding((FrameLayout) rootView, assistantButton, ivKeyboardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
