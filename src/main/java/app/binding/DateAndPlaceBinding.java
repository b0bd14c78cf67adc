/*
 * Binds a small ConstraintLayout holding an arrow image and two text views. inflate creates the
 * view tree from its layout, optionally adds it to a parent and passes it to bind. bind resolves
 * the three children in order and throws with the first missing id, so callers get either all
 * references or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateAndPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvPlace;

  private DateAndPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvPlace) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDate = tvDate;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAndPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching here would make inflate return parent
    // instead of the new root that bind expects.
    View root = inflater.inflate(LayoutIds.view_date_and_place, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAndPlaceBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the failure path below can report it.
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvPlace;
      MaterialTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // All three lookups succeeded, but the cast still requires a ConstraintLayout root.
      return new DateAndPlaceBinding((ConstraintLayout) rootView, ivArrow, tvDate, tvPlace);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Example: if ivArrow and tvDate exist but tvPlace does not, only tvPlace is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
