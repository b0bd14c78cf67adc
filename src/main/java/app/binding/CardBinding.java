/*
 * Binds a card layout of an icon, a balance text and its caption to typed fields. inflate adds the
 * card layout straight into the given parent and then binds that parent, so the parent itself
 * becomes the binding root and its children are searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView icon;

  public final MaterialTextView balance;

  public final MaterialTextView balanceCaption;

  private CardBinding(View rootView, AppCompatImageView icon, MaterialTextView balance,
      MaterialTextView balanceCaption) {
    this.rootView = rootView;
    this.icon = icon;
    this.balance = balance;
    this.balanceCaption = balanceCaption;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a break leaves the block with id still
    // naming the view that was not found. For example, a missing tvBalance leaves id at
    // ViewIds.tvBalance, and the message below reports that resource.
    missingId: {
      id = ViewIds.ivQr;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvBalance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = ViewIds.tvBalanceCaption;
      MaterialTextView balanceCaption = ViewBindings.findChildViewById(rootView, id);
      if (balanceCaption == null) {
        break missingId;
      }

      return new CardBinding(rootView, icon, balance, balanceCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required because the inflated views are attached to it and bind looks them up under
   * it.
   */
  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_card, parent);
    return bind(parent);
  }
}
