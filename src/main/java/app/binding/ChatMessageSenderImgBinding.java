/*
 * Holds direct references to the views of the sender-side image chat message layout, so callers
 * reach them without repeated id lookups. inflate builds the view tree from
 * LayoutIds.item_chat_message_sender_img and passes it to bind. bind finds each required child by
 * its ViewIds constant and stores it in a public final field. bind fails fast: the first child it
 * cannot find stops the lookups and raises an exception naming that id, so a returned binding has
 * every child field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ChatMessageSenderImgBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  private final ConstraintLayout root;

  public final View readyBackground;

  public final View resendBackground;

  public final ConstraintLayout attachmentImageContainer;

  public final Group cancelGroup;

  public final Group resendGroup;

  public final AppCompatImageView attachmentImage;

  public final AppCompatImageView resendImage;

  public final AppCompatImageView retryImage;

  public final AppCompatImageView statusIcon;

  public final ProgressBar retryProgress;

  public final MaterialTextView resendText;

  public final MaterialTextView timeText;

  private ChatMessageSenderImgBinding(ConstraintLayout root,
      View readyBackground, View resendBackground,
      ConstraintLayout attachmentImageContainer, Group cancelGroup,
      Group resendGroup, AppCompatImageView attachmentImage,
      AppCompatImageView resendImage, AppCompatImageView retryImage,
      AppCompatImageView statusIcon, ProgressBar retryProgress,
      MaterialTextView resendText, MaterialTextView timeText) {
    this.root = root;
    this.readyBackground = readyBackground;
    this.resendBackground = resendBackground;
    this.attachmentImageContainer = attachmentImageContainer;
    this.cancelGroup = cancelGroup;
    this.resendGroup = resendGroup;
    this.attachmentImage = attachmentImage;
    this.resendImage = resendImage;
    this.retryImage = retryImage;
    this.statusIcon = statusIcon;
    this.retryProgress = retryProgress;
    this.resendText = resendText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since attaching calls a
   * method on it.
   */
  public static ChatMessageSenderImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind then casts to ConstraintLayout. Passing parent still lets the XML
    // layout params be resolved against it.
    View root = inflater.inflate(LayoutIds.item_chat_message_sender_img, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so the returned binding's root is
      // already in the parent's hierarchy when this flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageSenderImgBinding bind(View rootView) {
    // id always holds the identifier of the lookup in progress, so after a break it names exactly
    // the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the constructor.
    // Lookups run in the order below, so only the first missing view is reported: if ivRetry and
    // tvTime are both absent, the message names ivRetry and tvTime is never searched.
    missingId: {
      id = ViewIds.bgReadyAttachmentImage;
      View readyBackground = ViewBindings.findChildViewById(rootView, id);
      if (readyBackground == null) {
        break missingId;
      }

      id = ViewIds.bgResendAttachmentImage;
      View resendBackground = ViewBindings.findChildViewById(rootView, id);
      if (resendBackground == null) {
        break missingId;
      }

      id = ViewIds.clAttachmentImageContainer;
      ConstraintLayout attachmentImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageContainer == null) {
        break missingId;
      }

      id = ViewIds.gpAttachmentCancel;
      Group cancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelGroup == null) {
        break missingId;
      }

      id = ViewIds.gpAttachmentResend;
      Group resendGroup = ViewBindings.findChildViewById(rootView, id);
      if (resendGroup == null) {
        break missingId;
      }

      id = ViewIds.ivAttachmentImage;
      AppCompatImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = ViewIds.ivResend;
      AppCompatImageView resendImage = ViewBindings.findChildViewById(rootView, id);
      if (resendImage == null) {
        break missingId;
      }

      id = ViewIds.ivRetry;
      AppCompatImageView retryImage = ViewBindings.findChildViewById(rootView, id);
      if (retryImage == null) {
        break missingId;
      }

      id = ViewIds.ivStatusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.pbRetry;
      ProgressBar retryProgress = ViewBindings.findChildViewById(rootView, id);
      if (retryProgress == null) {
        break missingId;
      }

      id = ViewIds.tvResend;
      MaterialTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new ChatMessageSenderImgBinding((ConstraintLayout) rootView, readyBackground,
          resendBackground, attachmentImageContainer, cancelGroup, resendGroup, attachmentImage,
          resendImage, retryImage, statusIcon, retryProgress, resendText, timeText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
