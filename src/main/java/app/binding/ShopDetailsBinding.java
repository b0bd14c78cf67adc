/*
 * Binds the shop details dialog layout, whose root is a MaterialCardView, to typed fields. inflate
 * builds the view tree without attaching it, adds it to the parent if asked, and passes the new
 * root to bind. bind finds each child by ID in a fixed order and reports the first missing one
 * through the same break-and-throw pattern. It returns an instance whose root and card fields are
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopDetailsBinding implements ViewBinding {
  private final MaterialCardView root;

  public final MaterialButton btnCall;

  public final MaterialButton btnInList;

  public final MaterialButton btnRoute;

  /**
   * Same object as the root. bind takes it from root by a cast rather than by searching root's
   * children.
   */
  public final MaterialCardView card;

  public final AppCompatImageView ivClock;

  public final AppCompatImageView ivClose;

  public final ConstraintLayout relativeLayout;

  public final RecyclerView rvServices;

  public final MaterialTextView tvAddress;

  public final MaterialTextView tvHours;

  public final MaterialTextView tvServices;

  public final MaterialTextView tvType;

  /**
   * Only bind calls this, once every view has been found. The tvServices1 parameter is stored in
   * the tvServices field.
   */
  private ShopDetailsBinding(MaterialCardView root, MaterialButton btnCall,
      MaterialButton btnInList, MaterialButton btnRoute, MaterialCardView card,
      AppCompatImageView ivClock, AppCompatImageView ivClose, ConstraintLayout relativeLayout,
      RecyclerView rvServices, MaterialTextView tvAddress, MaterialTextView tvHours,
      MaterialTextView tvServices1, MaterialTextView tvType) {
    this.root = root;
    this.btnCall = btnCall;
    this.btnInList = btnInList;
    this.btnRoute = btnRoute;
    this.card = card;
    this.ivClock = ivClock;
    this.ivClose = ivClose;
    this.relativeLayout = relativeLayout;
    this.rvServices = rvServices;
    this.tvAddress = tvAddress;
    this.tvHours = tvHours;
    this.tvServices = tvServices1;
    this.tvType = tvType;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, addView is called on
   * parent directly.
   */
  public static ShopDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root, while the actual attachment is left to the step below.
    View root = inflater.inflate(LayoutIds.dialog_shop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root, not the parent, whether or not it was attached.
    return bind(root);
  }

  public static ShopDetailsBinding bind(View root) {
    int id;
    missingId: {
      id = ViewIds.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(root, id);
      if (btnCall == null) {
        break missingId;
      }

      id = ViewIds.btnInList;
      MaterialButton btnInList = ViewBindings.findChildViewById(root, id);
      if (btnInList == null) {
        break missingId;
      }

      id = ViewIds.btnRoute;
      MaterialButton btnRoute = ViewBindings.findChildViewById(root, id);
      if (btnRoute == null) {
        break missingId;
      }

      // The cast sits after the three button lookups, so missing buttons are still reported by ID
      // first. A root that is not a MaterialCardView fails here with ClassCastException.
      MaterialCardView card = (MaterialCardView) root;

      id = ViewIds.ivClock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(root, id);
      if (ivClock == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(root, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(root, id);
      if (rvServices == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(root, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tvHours;
      MaterialTextView tvHours = ViewBindings.findChildViewById(root, id);
      if (tvHours == null) {
        break missingId;
      }

      id = ViewIds.tvServices;
      MaterialTextView tvServices = ViewBindings.findChildViewById(root, id);
      if (tvServices == null) {
        break missingId;
      }

      id = ViewIds.tvType;
      MaterialTextView tvType = ViewBindings.findChildViewById(root, id);
      if (tvType == null) {
        break missingId;
      }

      // card is passed twice, once as root and once as the card field, so getRoot() and card
      // always return the same view.
      return new ShopDetailsBinding(card, btnCall, btnInList, btnRoute, card, ivClock, ivClose, relativeLayout, rvServices, tvAddress, tvHours, tvServices, tvType);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
