/*
 * Gives typed access to a shop list row: a checked icon plus address and opening-hours texts
 * inside a ConstraintLayout root. inflate builds the row from item_shop, adds it to the parent
 * only when asked, and then delegates to bind. bind takes the root itself as content, finds the
 * three children by id, and builds the immutable holder. If any child is absent, it throws a
 * NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

/** View binding for {@code item_shop.xml}. */
public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so content and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView checkedIcon;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView hoursText;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView checkedIcon, @NonNull MaterialTextView addressText,
      @NonNull MaterialTextView hoursText) {
    this.rootView = rootView;
    this.content = content;
    this.checkedIcon = checkedIcon;
    this.addressText = addressText;
    this.hoursText = hoursText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters with attach false; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException before a missing child is ever reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ViewIds.ivChecked;
      AppCompatImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.tvHours;
      MaterialTextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      return new ItemShopBinding((ConstraintLayout) rootView, content, checkedIcon, addressText,
          hoursText);
    }
    // Only reached by a break; with ivChecked present but tvAddress absent, id holds
    // ViewIds.tvAddress, and the message carries its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
