/*
 * Binds a toolbar layout rooted in a ConstraintLayout to typed fields for a menu image, a start
 * guideline and a title text. bind resolves the three children by id in that order and builds the
 * instance through the private constructor only when all three are present; getRoot returns the
 * root given to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuToolbarBinding implements ViewBinding {

   @androidx.annotation.NonNull
   private final ConstraintLayout rootView;

   @androidx.annotation.NonNull
   public final AppCompatImageView ivMenu;

   @androidx.annotation.NonNull
   public final Guideline startGl;

   @androidx.annotation.NonNull
   public final MaterialTextView tvTitle;

   private MenuToolbarBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView ivMenu,
      @androidx.annotation.NonNull Guideline startGl,
      @androidx.annotation.NonNull MaterialTextView tvTitle
  ) {
      this.rootView = rootView;
      this.ivMenu = ivMenu;
      this.startGl = startGl;
      this.tvTitle = tvTitle;
  }

   @Override
   @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

   /**
    * bind uses the same labeled-block pattern: id is set before every lookup, so when a lookup
    * returns null the break leaves id on that view's id. getResourceName then turns it into the
    * resource name shown in the NullPointerException.
    */
   public static MenuToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
       int id;
       missingId: {
           id = ViewIds.ivMenu;
           AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
           if (ivMenu == null) {
               break missingId;
           }
           id = ViewIds.startGl;
           // The Guideline is looked up like any other child of the root, so a layout without it
           // fails binding even though a Guideline draws nothing.
           Guideline startGl = (Guideline) ViewBindings.findChildViewById(rootView, id);
           if (startGl == null) {
               break missingId;
           }
           id = ViewIds.tvTitle;
           MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
           if (tvTitle == null) {
               break missingId;
           }
           return new MenuToolbarBinding((ConstraintLayout) rootView, ivMenu, startGl, tvTitle);
       }
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
