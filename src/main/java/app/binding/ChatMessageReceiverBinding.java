/*
 * Binds one received chat message row: a LinearLayout root that contains a message container, an
 * avatar image and the text views of the message. bind resolves the five children in a fixed order
 * and stops at the first absent one, reporting that id in a NullPointerException. inflate creates
 * the row detached, optionally attaches it, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ChatMessageReceiverBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Found under the id clMessageContainer but typed as LinearLayout, so the view with that id in
   * the layout must be a LinearLayout or the assignment in bind fails with ClassCastException.
   */
  public final LinearLayout messageContainer;

  public final AppCompatImageView ivAvatar;

  public final MaterialTextView tvManagerTitle;

  public final MaterialTextView tvMessage;

  public final MaterialTextView tvTime;

  private ChatMessageReceiverBinding(LinearLayout root, LinearLayout messageContainer,
      AppCompatImageView ivAvatar, MaterialTextView tvManagerTitle, MaterialTextView tvMessage,
      MaterialTextView tvTime) {
    this.root = root;
    this.messageContainer = messageContainer;
    this.ivAvatar = ivAvatar;
    this.tvManagerTitle = tvManagerTitle;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ChatMessageReceiverBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are missing: if both ivAvatar
    // and tvTime are absent, the block breaks at ivAvatar and only that name appears in the
    // message.
    missingId: {
      id = ViewIds.clMessageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }
      id = ViewIds.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = ViewIds.tvManagerTitle;
      MaterialTextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }
      id = ViewIds.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = ViewIds.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new ChatMessageReceiverBinding((LinearLayout) rootView, messageContainer, ivAvatar,
          tvManagerTitle, tvMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatMessageReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the row itself. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(LayoutIds.item_chat_message_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
