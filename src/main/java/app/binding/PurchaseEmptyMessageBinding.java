/*
 * Wraps a layout made of a single MaterialTextView, which is the root and the only view reachable
 * through the binding. bind null-checks and casts the view. inflate creates it detached, attaches
 * it on request and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class PurchaseEmptyMessageBinding implements ViewBinding {
  private final MaterialTextView root;

  private PurchaseEmptyMessageBinding(MaterialTextView root) {
    this.root = root;
  }

  @Override
  public MaterialTextView getRoot() {
    return root;
  }

  public static PurchaseEmptyMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PurchaseEmptyMessageBinding((MaterialTextView) rootView);
  }

  public static PurchaseEmptyMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.purchase_list_detail_empty_section_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
