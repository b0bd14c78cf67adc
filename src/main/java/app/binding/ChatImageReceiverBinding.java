/*
 * Binds the layout of a received image message, finding six required child views under a
 * ConstraintLayout root and keeping them in final fields. inflate creates the layout detached,
 * attaches it if asked, then calls bind. bind looks up the children in a fixed order and either
 * returns a complete binding or throws, so callers never see a partly filled one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatImageReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView attachmentImage;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView managerTitle;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final FrameLayout timeContainer;

  private ChatImageReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView attachmentImage,
      @NonNull AppCompatImageView avatar, @NonNull MaterialTextView managerTitle,
      @NonNull MaterialTextView time, @NonNull FrameLayout timeContainer) {
    this.rootView = rootView;
    this.container = container;
    this.attachmentImage = attachmentImage;
    this.avatar = avatar;
    this.managerTitle = managerTitle;
    this.time = time;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attach set to false the call returns the
    // inflated root; with true it would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(LayoutIds.item_chat_message_receiver_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching. When a lookup returns null
    // and breaks out, id therefore names exactly that view, and only the first missing view is
    // reported.
    missingId: {
      id = ViewIds.clMessageContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ivAttachmentImage;
      AppCompatImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.tvManagerTitle;
      MaterialTextView managerTitle = ViewBindings.findChildViewById(rootView, id);
      if (managerTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.tvTimeContainer;
      FrameLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChatImageReceiverBinding((ConstraintLayout) rootView, container, attachmentImage,
          avatar, managerTitle, time, timeContainer);
    }
    // For example, if ivAvatar is absent, id still holds ViewIds.ivAvatar. getResourceName turns
    // it into its full package:type/name string, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
