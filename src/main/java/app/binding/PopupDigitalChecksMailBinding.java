/*
 * Binds the popup_digital_checks_mail layout, a ConstraintLayout holding a close button, a mail
 * image and two text views. inflate creates the view tree and delegates to bind. bind looks up the
 * four children by ID in declaration order and constructs the binding only once all four are
 * present; otherwise it throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class PopupDigitalChecksMailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton btnClose;

  public final AppCompatImageView ivMail;

  public final MaterialTextView tvEmail;

  public final MaterialTextView tvMailDescription;

  private PopupDigitalChecksMailBinding(ConstraintLayout rootView,
      ImageButton btnClose, AppCompatImageView ivMail,
      MaterialTextView tvEmail, MaterialTextView tvMailDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivMail = ivMail;
    this.tvEmail = tvEmail;
    this.tvMailDescription = tvMailDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupDigitalChecksMailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce layout params. Adding the view manually means
    // bind gets the returned root and not the parent.
    View root = inflater.inflate(LayoutIds.popup_digital_checks_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupDigitalChecksMailBinding bind(View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit path, and id holds the last
    // attempted ID when the block is left.
    missingId: {
      id = ViewIds.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.ivMail;
      AppCompatImageView ivMail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = ViewIds.tvEmail;
      MaterialTextView tvEmail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.tvMailDescription;
      MaterialTextView tvMailDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMailDescription == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException occurs even though all children were found.
      return new PopupDigitalChecksMailBinding((ConstraintLayout) rootView, btnClose, ivMail,
          tvEmail, tvMailDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
