/*
 * Holds typed references to the views of the address item layout so callers reach them without
 * repeated lookups. inflate creates the layout and hands its root to bind, which finds each
 * required child by id in a fixed order and builds the instance only when all seven are present. A
 * missing child stops the search at once and becomes a NullPointerException naming that id, so a
 * built instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id glEnd, not by a name matching this field; likewise guidelineStart comes
   * from glStart.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Group groupRadioAndSpace;

  @NonNull
  public final AppCompatImageView ivRadioIcon;

  @NonNull
  public final Space spaceBetweenCheckAndTitle;

  @NonNull
  public final MaterialTextView tvCaptureDefault;

  @NonNull
  public final MaterialTextView tvSubtitleAddress;

  private AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Group groupRadioAndSpace,
      @NonNull AppCompatImageView ivRadioIcon, @NonNull Space spaceBetweenCheckAndTitle,
      @NonNull MaterialTextView tvCaptureDefault, @NonNull MaterialTextView tvSubtitleAddress) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.groupRadioAndSpace = groupRadioAndSpace;
    this.ivRadioIcon = ivRadioIcon;
    this.spaceBetweenCheckAndTitle = spaceBetweenCheckAndTitle;
    this.tvCaptureDefault = tvCaptureDefault;
    this.tvSubtitleAddress = tvSubtitleAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.item_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after any break it still holds the id that was not
    // found, which the message below reports.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw only when a
    // lookup returned null.
    missingId: {
      id = ViewIds.glEnd;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.groupRadioAndSpace;
      Group groupRadioAndSpace = ViewBindings.findChildViewById(rootView, id);
      if (groupRadioAndSpace == null) {
        break missingId;
      }

      id = ViewIds.ivRadioIcon;
      AppCompatImageView ivRadioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioIcon == null) {
        break missingId;
      }

      id = ViewIds.spaceBetweenCheckAndTitle;
      Space spaceBetweenCheckAndTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenCheckAndTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCaptureDefault;
      MaterialTextView tvCaptureDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureDefault == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitleAddress;
      MaterialTextView tvSubtitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAddress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddressItemBinding((ConstraintLayout) rootView, glEnd, glStart, groupRadioAndSpace,
          ivRadioIcon, spaceBetweenCheckAndTitle, tvCaptureDefault, tvSubtitleAddress);
    }
    // Turns the numeric id into its full package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
