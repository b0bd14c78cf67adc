/*
 * Collects four typed child views from a category-select layout so callers can reach them as final
 * fields: an image, a card, a title text and a selectable text. bind looks the children up in a
 * fixed order inside a labeled block and throws at the first one that is absent. inflate first
 * adds the layout's views to a parent and then binds that parent, so the parent becomes the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.SelectableTextView;

/**
 * View binding for the view_prime_category_select layout.
 */
public final class PrimeCategorySelectBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final SelectableTextView categorySelect;

  private PrimeCategorySelectBinding(@NonNull View root, @NonNull AppCompatImageView backgroundImage,
      @NonNull MaterialCardView card, @NonNull MaterialTextView title,
      @NonNull SelectableTextView categorySelect) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.card = card;
    this.title = title;
    this.categorySelect = categorySelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PrimeCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set to the identifier of the lookup in progress before each search, so leaving this
    // block by break means that lookup returned null. The message after the block then names
    // exactly that view, and only the first missing child in the order below is reported.
    missingId: {
      id = ViewIds.ivBackgroundImage;
      // A view found under this id that is not an AppCompatImageView throws ClassCastException
      // here, not the NullPointerException below; the same holds for each cast that follows.
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.mcvRoot;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.vCategorySelect;
      SelectableTextView categorySelect = (SelectableTextView) ViewBindings.findChildViewById(rootView, id);
      if (categorySelect == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new PrimeCategorySelectBinding(rootView, backgroundImage, card, title, categorySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrimeCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_prime_category_select, parent);
    return bind(parent);
  }
}
