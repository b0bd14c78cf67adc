/*
 * Binds a rating row whose views live directly in a parent the caller supplies. inflate adds the
 * layout's views to that parent and binds the parent itself, so the binding has no root of its
 * own. The root type is plain View, so bind never casts. It accepts any view containing a rating
 * bar and three text views with the expected ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.presentation.view.ratingbar.RatingBarView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingItemBinding implements ViewBinding {
  /**
   * Typed as View, so no cast is needed; after inflate it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final MaterialTextView tvComment;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvName;

  private RatingItemBinding(@NonNull View rootView, @NonNull RatingBarView ratingBar,
      @NonNull MaterialTextView tvComment, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate attaches the layout to it, and the
    // parent then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null parent, inflate returns parent, which is what
    // bind receives next. Each call adds the layout's views to parent again.
    inflater.inflate(LayoutIds.view_rating_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.tvComment;
      MaterialTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the parent used in inflate.
      return new RatingItemBinding(rootView, ratingBar, tvComment, tvDate, tvName);
    }
    // Example: a parent missing only tvName passes the first three checks, and the message names
    // ViewIds.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
