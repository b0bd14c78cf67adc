/*
 * Binds the popup_window_scan_go_tutorial_option layout: a ConstraintLayout with a back image
 * button, an end guideline, a swipe image, a description and a title. Two inflate overloads lead
 * to bind, the short one supplying no parent and no attaching. bind requires every child, checking
 * btnBack, glEnd, ivSwipe, tvDescription and tvTitle in that order, and reports the first missing
 * one by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SelreRoOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView swipeImage;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final MaterialTextView titleView;

  private SelreRoOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull Guideline endGuideline,
      @NonNull AppCompatImageView swipeImage, @NonNull MaterialTextView descriptionView,
      @NonNull MaterialTextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.endGuideline = endGuideline;
    this.swipeImage = swipeImage;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelreRoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout params from, so
    // the returned root carries none until it is placed somewhere; false keeps addView from
    // running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelreRoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the flag below alone decides attaching; calling with
    // attachToParent true and a null parent throws at addView.
    final View root = inflater.inflate(LayoutIds.popup_window_scan_go_tutorial_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelreRoOptionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      id = ViewIds.btnBack;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Guidelines are checked like any other child, so removing glEnd from the layout breaks
      // bind.
      id = ViewIds.glEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.ivSwipe;
      AppCompatImageView swipeImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeImage == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast is the final check, so a root of another type reaches ClassCastException
      // only after all five children were found.
      return new SelreRoOptionBinding((ConstraintLayout) rootView, backButton, endGuideline,
          swipeImage, descriptionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
