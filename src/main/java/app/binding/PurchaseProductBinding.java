/*
 * Binds a swipeable purchase row whose root is a SwipeLayout holding the product content view plus
 * a left and a right menu, each with an icon and a text. inflate inflates the row detached,
 * optionally attaches it to parent and passes the root to bind. bind requires all seven children
 * and throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitsuki.swipe.SwipeLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.product.PurchaseProductView;

public final class PurchaseProductBinding implements ViewBinding {
  /**
   * The root is cast only at construction, after every lookup succeeds, so a non-SwipeLayout root
   * raises ClassCastException rather than the missing-id error.
   */
  private final SwipeLayout rootView;

  public final PurchaseProductView productView;

  public final AppCompatImageView leftIcon;

  /**
   * The menu containers are required alongside their own icon and text; bind finds those inner
   * views by searching the whole tree under the root, not under each menu.
   */
  public final ConstraintLayout leftMenu;

  public final TextView leftText;

  public final AppCompatImageView rightIcon;

  public final ConstraintLayout rightMenu;

  public final TextView rightText;

  private PurchaseProductBinding(SwipeLayout rootView, PurchaseProductView productView,
      AppCompatImageView leftIcon, ConstraintLayout leftMenu, TextView leftText,
      AppCompatImageView rightIcon, ConstraintLayout rightMenu, TextView rightText) {
    this.rootView = rootView;
    this.productView = productView;
    this.leftIcon = leftIcon;
    this.leftMenu = leftMenu;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightMenu = rightMenu;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.purchase_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseProductBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // The content child is looked up first, so if it is missing the error names content even
      // when menu views are absent too.
      id = ViewIds.content;
      PurchaseProductView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // The left side is fully checked before the right, in the order icon, menu, text.
      id = ViewIds.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.left_menu;
      ConstraintLayout leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = ViewIds.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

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

      id = ViewIds.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new PurchaseProductBinding((SwipeLayout) rootView, productView, leftIcon, leftMenu,
          leftText, rightIcon, rightMenu, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
