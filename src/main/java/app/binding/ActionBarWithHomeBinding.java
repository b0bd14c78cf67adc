/*
 * Holds typed references to the back icon, home icon and title of an inflated action bar whose
 * root must be a ConstraintLayout. The static bind checks the children in that order, builds the
 * holder only when all three are found and otherwise throws naming the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class ActionBarWithHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final MaterialTextView title;

  private ActionBarWithHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView homeIcon,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.homeIcon = homeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarWithHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the missing view; a found view of the wrong class is not skipped but fails its cast with
    // ClassCastException.
    missingId: {
      id = ViewIds.ivBack;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.ivHome;
      AppCompatImageView homeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionBarWithHomeBinding((ConstraintLayout) rootView, backIcon, homeIcon, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id the
    // resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
