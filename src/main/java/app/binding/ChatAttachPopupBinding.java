/*
 * Holds the views of a popup layout rooted at a LinearLayout: three buttons, plus header and body
 * text views. inflate builds the tree without attaching it, adds it to the parent only on request,
 * then calls bind on the new root. bind looks up the five children in a fixed order and stops at
 * the first one that is absent, then reports that child's resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatAttachPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ibChatCancel;

  @NonNull
  public final MaterialButton ibChatUseCamera;

  @NonNull
  public final MaterialButton ibChatUseGallery;

  @NonNull
  public final MaterialTextView tvChatPopupBody;

  @NonNull
  public final MaterialTextView tvChatPopupHeader;

  private ChatAttachPopupBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton ibChatCancel, @NonNull final MaterialButton ibChatUseCamera,
      @NonNull final MaterialButton ibChatUseGallery, @NonNull final MaterialTextView tvChatPopupBody,
      @NonNull final MaterialTextView tvChatPopupHeader) {
    this.rootView = rootView;
    this.ibChatCancel = ibChatCancel;
    this.ibChatUseCamera = ibChatUseCamera;
    this.ibChatUseGallery = ibChatUseGallery;
    this.tvChatPopupBody = tvChatPopupBody;
    this.tvChatPopupHeader = tvChatPopupHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAttachPopupBinding bind(@NonNull final View view) {
    // Holds the id of the latest lookup, so after a break it identifies the missing child; if
    // cancel and camera are found but gallery is not, the exception names the ibChatUseGallery
    // resource.
    int id;
    missingId: {
      id = ViewIds.ibChatCancel;
      MaterialButton ibChatCancel = ViewBindings.findChildViewById(view, id);
      if (ibChatCancel == null) {
        break missingId;
      }

      id = ViewIds.ibChatUseCamera;
      MaterialButton ibChatUseCamera = ViewBindings.findChildViewById(view, id);
      if (ibChatUseCamera == null) {
        break missingId;
      }

      id = ViewIds.ibChatUseGallery;
      MaterialButton ibChatUseGallery = ViewBindings.findChildViewById(view, id);
      if (ibChatUseGallery == null) {
        break missingId;
      }

      id = ViewIds.tvChatPopupBody;
      MaterialTextView tvChatPopupBody = ViewBindings.findChildViewById(view, id);
      if (tvChatPopupBody == null) {
        break missingId;
      }

      id = ViewIds.tvChatPopupHeader;
      MaterialTextView tvChatPopupHeader = ViewBindings.findChildViewById(view, id);
      if (tvChatPopupHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a root of any
      // other type makes bind fail with a ClassCastException at this point.
      return new ChatAttachPopupBinding((LinearLayout) view, ibChatCancel, ibChatUseCamera, ibChatUseGallery, tvChatPopupBody, tvChatPopupHeader);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatAttachPopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching, so the tree is
    // added at most once, below and only when asked; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.chat_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ChatAttachPopupBinding.bind(root);
  }
}
