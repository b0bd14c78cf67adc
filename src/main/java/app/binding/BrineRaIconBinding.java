/*
 * Wraps an inflated item_special_banner_icon_two layout in an object holding its root
 * ConstraintLayout and three required child views. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by ID and either returns a fully populated binding or throws,
 * naming the first view it could not find. Callers then read the public fields instead of
 * repeating view lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BrineRaIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivIcon;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvTitle;

  private BrineRaIconBinding(ConstraintLayout rootView,
      ShapeableImageView ivIcon, MaterialTextView tvDescription,
      MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrineRaIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view. Attachment is done explicitly below, so bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.item_special_banner_icon_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrineRaIconBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the ID of the first missing view in
    // it. For example, if only tvTitle is absent, the message names tvTitle's resource.
    missingId: {
      id = ViewIds.ivIcon;
      ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BrineRaIconBinding((ConstraintLayout) rootView, ivIcon, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
