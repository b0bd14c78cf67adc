/*
 * Binds a list item whose root is a SwipeLayout holding a content card, a right-hand menu with an
 * icon, and title and subtitle text views. inflate creates the item from its layout resource and
 * passes the root to bind. bind resolves five ids in order and returns a binding only if all are
 * found. The first missing id is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import com.aitsuki.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PurchaseListItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, so getRoot gives callers the swipe container directly without a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout rightMenu;

  @NonNull
  public final MaterialTextView subTitleText;

  @NonNull
  public final MaterialTextView titleText;

  private PurchaseListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull MaterialCardView contentCard, @NonNull AppCompatImageView rightIcon,
      @NonNull ConstraintLayout rightMenu, @NonNull MaterialTextView subTitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.rightIcon = rightIcon;
    this.rightMenu = rightMenu;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Lookups go content, right_icon, right_menu, tvSubTitle, tvTitle. When several are absent,
      // only the earliest in this order appears in the message.
      id = ViewIds.content;
      MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      // right_icon is searched from the root, not from inside right_menu, so it is found wherever
      // it sits in the tree.
      id = ViewIds.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.right_menu;
      ConstraintLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      MaterialTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The SwipeLayout cast is checked last, after all children are found. A root of another type
      // passes every lookup and still throws ClassCastException here.
      return new PurchaseListItemBinding((SwipeLayout) rootView, contentCard, rightIcon, rightMenu,
          subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
