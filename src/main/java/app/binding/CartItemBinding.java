/*
 * Binds the cart-item layout to typed fields. inflate builds the view tree from
 * item_voice_assistant_cart_item and hands its root to bind. bind looks up the guideline and three
 * text views by id and wraps them, with the root, in a holder whose fields are final. bind throws
 * a NullPointerException naming the first id it cannot find, so callers get either every field
 * non-null or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView number;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView title;

  private CartItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull MaterialTextView number, @NonNull MaterialTextView price,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.number = number;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that attaching is decided below, and the same root is what bind receives
    // either way.
    View root = inflater.inflate(LayoutIds.item_voice_assistant_cart_item, parent, false);
    // When this is true, parent is dereferenced, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // The checks run in this order, so if tvNumber and tvPrice are both absent, the message
      // names tvNumber.
      id = ViewIds.guidelineTitle;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.tvNumber;
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all four children were found. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CartItemBinding((ConstraintLayout) rootView, guideline, number, price, title);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
