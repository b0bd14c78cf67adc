/*
 * Binds a selectable-text layout whose views are inflated straight into a caller-given parent, so
 * the parent itself becomes the binding's root. It finds a MaterialCardView and a title under that
 * root and throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ViewSelectableTextBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final MaterialTextView title;

  private ViewSelectableTextBinding(@NonNull View rootView, @NonNull MaterialCardView cardRoot,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation a null may still arrive, so it is rejected here with an exception
    // naming the parameter before inflate uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to the parent at once;
    // there is no separate root to attach later.
    inflater.inflate(LayoutIds.view_selectable_text, parent);
    // bind runs on the parent, so the lookups search everything under it, not only what was just
    // inflated; a parent that already held a card with the same id could match that one.
    return bind(parent);
  }

  @NonNull
  public static ViewSelectableTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.mcvRoot;
      MaterialCardView cardRoot = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted as long as both children are
      // found.
      return new ViewSelectableTextBinding(rootView, cardRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
