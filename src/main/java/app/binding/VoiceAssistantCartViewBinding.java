/*
 * Binds the voice assistant's cart view. inflate builds the item layout without attaching it and
 * attaches it only when asked. bind finds the included summary and wraps it with
 * CartSummaryBinding.bind, then finds the item list and the two sum labels. The first id not found
 * ends binding with a NullPointerException that names its resource, and the root must be a
 * LinearLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * Binding for the voice assistant cart layout, with a nested CartSummaryBinding for the included
 * summary view.
 */
public final class VoiceAssistantCartViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field is filled from the view under ViewIds.includeView, not from an id named after the
   * field.
   */
  public final CartSummaryBinding cartSummary;

  public final RecyclerView rvCartItems;

  public final MaterialTextView tvSumTitle;

  public final MaterialTextView tvSumValue;

  private VoiceAssistantCartViewBinding(LinearLayout rootView, CartSummaryBinding cartSummary,
      RecyclerView rvCartItems, MaterialTextView tvSumTitle, MaterialTextView tvSumValue) {
    this.rootView = rootView;
    this.cartSummary = cartSummary;
    this.rvCartItems = rvCartItems;
    this.tvSumTitle = tvSumTitle;
    this.tvSumValue = tvSumValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VoiceAssistantCartViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_voice_assistant_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoiceAssistantCartViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The summary is looked up first, so its absence is reported before any problem with the
      // list or the labels.
      id = ViewIds.includeView;
      View cartSummary = ViewBindings.findChildViewById(rootView, id);
      if (cartSummary == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates here, before rvCartItems is looked up.
      CartSummaryBinding cartSummaryBinding = CartSummaryBinding.bind(cartSummary);

      id = ViewIds.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = ViewIds.tvSumTitle;
      MaterialTextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSumValue;
      MaterialTextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // Every child has been found by this point. Only the root cast can still fail, with
      // ClassCastException.
      return new VoiceAssistantCartViewBinding((LinearLayout) rootView, cartSummaryBinding,
          rvCartItems, tvSumTitle, tvSumValue);
    }
    // id still holds the lookup that failed, for example ViewIds.tvSumValue when only the value
    // label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
