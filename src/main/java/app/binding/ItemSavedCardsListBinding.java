/*
 * Binds the item_saved_cards_list layout: a FrameLayout holding a RecyclerView of cards and a text
 * view for the empty state. inflate creates the tree and passes it to bind. bind requires both
 * children, rvCards first and tvEmptyCards second, before casting the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ItemSavedCardsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final MaterialTextView emptyView;

  private ItemSavedCardsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cardsList, @NonNull MaterialTextView emptyView) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is done separately, and
    // only when attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.item_saved_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedCardsListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      id = ViewIds.rvCards;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      // tvEmptyCards is required as well: a layout lacking it fails here rather than yielding a
      // binding with a null emptyView, so every @NonNull field ends up filled.
      id = ViewIds.tvEmptyCards;
      MaterialTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ItemSavedCardsListBinding((FrameLayout) rootView, cardsList, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
