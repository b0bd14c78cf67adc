/*
 * Wraps a search header's back icon, clear text and title text, rooted in a ConstraintLayout, into
 * one holder. Only bind exists, so the header must already be inflated and its root passed in.
 * bind checks the three IDs in order and throws a NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class SearchHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivBack;

  public final MaterialTextView tvClear;

  public final MaterialTextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views it found non-null.
   */
  private SearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull MaterialTextView tvClear,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that a failed lookup leaves it naming the missing view for
      // the message after the block.
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvClear;
      MaterialTextView tvClear = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new SearchHeaderBinding((ConstraintLayout) rootView, ivBack, tvClear, tvTitle);
    }
    // Converts the missing ID to its resource name, for example one ending in id/tvClear when only
    // the clear text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
