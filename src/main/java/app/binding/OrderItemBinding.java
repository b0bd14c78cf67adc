/*
 * Binds an item_order row. inflate creates the LinearLayout-rooted view tree and passes it to
 * bind, which finds eleven required children by ID and exposes them as public fields. One child,
 * found under ivCopyOrderNumber, is not kept directly; it is handed to
 * LoadingAnimationBinding.bind and stored as copyOrderNumberBinding. If any lookup fails, bind
 * stops at that view and throws a NullPointerException carrying its resource name. The constructor
 * is reached only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class OrderItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnCall;

  public final MaterialButton btnQrCode;

  public final FrameLayout flCopyOrderNumber;

  public final AppCompatImageView ivArrow;

  /**
   * Nested binding for the child with ID ivCopyOrderNumber, built by LoadingAnimationBinding.bind
   * from that child view.
   */
  public final LoadingAnimationBinding copyOrderNumberBinding;

  public final LinearLayout llOrderStatus;

  public final MaterialTextView tvDateTime;

  public final MaterialTextView tvOrderId;

  public final MaterialTextView tvOrderStatus;

  public final MaterialTextView tvReceiver;

  public final MaterialTextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, where each view argument has passed a null check.
   */
  private OrderItemBinding(LinearLayout rootView, MaterialButton btnCall,
      MaterialButton btnQrCode, FrameLayout flCopyOrderNumber,
      AppCompatImageView ivArrow,
      LoadingAnimationBinding copyOrderNumberBinding,
      LinearLayout llOrderStatus, MaterialTextView tvDateTime,
      MaterialTextView tvOrderId, MaterialTextView tvOrderStatus,
      MaterialTextView tvReceiver, MaterialTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnQrCode = btnQrCode;
    this.flCopyOrderNumber = flCopyOrderNumber;
    this.ivArrow = ivArrow;
    this.copyOrderNumberBinding = copyOrderNumberBinding;
    this.llOrderStatus = llOrderStatus;
    this.tvDateTime = tvDateTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReceiver = tvReceiver;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes the result the item root rather
    // than the parent, while parent can still supply layout params. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(LayoutIds.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderItemBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so breaking out leaves
    // the ID of the first missing child for the message below.
    missingId: {
      id = ViewIds.btnCall;
      MaterialButton btnCall = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = ViewIds.btnQrCode;
      MaterialButton btnQrCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = ViewIds.flCopyOrderNumber;
      FrameLayout flCopyOrderNumber = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCopyOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.ivCopyOrderNumber;
      // This child is fetched as a plain View because it is passed to LoadingAnimationBinding
      // instead of being cast. The null check comes first, so that bind call is never given null.
      View ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
        break missingId;
      }
      LoadingAnimationBinding copyOrderNumberBinding = LoadingAnimationBinding.bind(ivCopyOrderNumber);

      id = ViewIds.llOrderStatus;
      LinearLayout llOrderStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvDateTime;
      MaterialTextView tvDateTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = ViewIds.tvOrderId;
      MaterialTextView tvOrderId = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tvOrderStatus;
      MaterialTextView tvOrderStatus = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvReceiver;
      MaterialTextView tvReceiver = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView tvTotalPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new OrderItemBinding((LinearLayout) rootView, btnCall, btnQrCode, flCopyOrderNumber,
          ivArrow, copyOrderNumberBinding, llOrderStatus, tvDateTime, tvOrderId, tvOrderStatus,
          tvReceiver, tvTotalPrice);
    }
    // Reached only by a break. For example, if btnCall and btnQrCode are found but
    // flCopyOrderNumber is not, id equals ViewIds.flCopyOrderNumber and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
