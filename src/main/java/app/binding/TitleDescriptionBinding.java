/*
 * Binds an existing view made of a LinearLayout with description and title texts; there is no
 * inflate, so the caller supplies a view already built. bind finds tvDescription, then tvTitle,
 * casts the root, and throws for the first child it cannot locate.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class TitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final MaterialTextView titleView;

  private TitleDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      id = ViewIds.tvDescription;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Order matters for the report: if both texts are absent, the message names tvDescription,
      // since it is checked first.
      id = ViewIds.tvTitle;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new TitleDescriptionBinding((LinearLayout) rootView, descriptionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
