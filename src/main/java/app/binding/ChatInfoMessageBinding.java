/*
 * Binds a chat info-message row, a ConstraintLayout holding one MaterialTextView, either from an
 * existing view via bind or by inflating the row layout first. Both paths end in bind, which
 * throws if the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ChatInfoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView infoMessage;

  private ChatInfoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView infoMessage) {
    this.rootView = rootView;
    this.infoMessage = infoMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent's type produce the row's
    // layout params without adding it, which is done by hand below; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_chat_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated row goes through the same lookup as an external view, so a layout
    // without the message view fails here.
    return bind(root);
  }

  @NonNull
  public static ChatInfoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvInfoMessage;
      MaterialTextView infoMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      return new ChatInfoMessageBinding((ConstraintLayout) rootView, infoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
