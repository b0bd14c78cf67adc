/*
 * Wraps the views of a sender chat-message row. inflate builds the row from its layout, adds it to
 * a parent only when asked, and hands it to bind. bind looks up the status icon, message text and
 * time text by ID and throws as soon as one is absent. The resulting object holds the root and the
 * three children as final references, so callers reach the views through fields instead of
 * repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ChatSenderMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView timeText;

  private ChatSenderMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull MaterialTextView messageText,
      @NonNull MaterialTextView timeText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSenderMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id at
    // the view that was not found; for example, if the message text is absent, id holds
    // ViewIds.tvMessage and the exception below names it.
    missingId: {
      id = ViewIds.ivStatusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ChatSenderMessageBinding((LinearLayout) rootView, statusIcon, messageText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSenderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params,
    // while attachment itself happens only when the caller asks for it.
    View root = inflater.inflate(LayoutIds.item_chat_message_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
