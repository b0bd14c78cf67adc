/*
 * Holds typed references to the views of a dialog layout whose root is a ConstraintLayout: a
 * delete button, a curtain view, an included content block, an amount container and an amount
 * text. The static bind method looks up each child by id in a fixed order and wraps the included
 * block in its own IncludeContentBinding. It calls the private constructor only after every lookup
 * succeeds, so an instance exists only when every required view was found. getRoot returns the
 * root view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogScanGoWeightProductBinding implements ViewBinding {

   @androidx.annotation.NonNull
   private final ConstraintLayout rootView;

   @androidx.annotation.NonNull
   public final AppCompatImageButton btnDelete;

   @androidx.annotation.NonNull
   public final View curtain;

   @androidx.annotation.NonNull
   public final IncludeContentBinding includeContent;

   @androidx.annotation.NonNull
   public final LinearLayout llAmountContainer;

   @androidx.annotation.NonNull
   public final MaterialTextView tvAmount;

   private DialogScanGoWeightProductBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageButton btnDelete,
      @androidx.annotation.NonNull View curtain,
      @androidx.annotation.NonNull IncludeContentBinding includeContent,
      @androidx.annotation.NonNull LinearLayout llAmountContainer,
      @androidx.annotation.NonNull MaterialTextView tvAmount
  ) {
      this.rootView = rootView;
      this.btnDelete = btnDelete;
      this.curtain = curtain;
      this.includeContent = includeContent;
      this.llAmountContainer = llAmountContainer;
      this.tvAmount = tvAmount;
  }

   @Override
   @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

   /**
    * Before each lookup, bind stores that view's id in the local id, then breaks out of the
    * labeled block if the result is null. After the block, id therefore names the first view that
    * was missing. For example, if btnDeleteProduct is found but curtain is not, id stays
    * ViewIds.curtain and the message reports that name. A view found with the wrong class fails at
    * its cast with ClassCastException instead of reaching the null check.
    */
   public static DialogScanGoWeightProductBinding bind(@androidx.annotation.NonNull View rootView) {
       int id;
       missingId: {
           id = ViewIds.btnDeleteProduct;
           AppCompatImageButton btnDelete = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
           if (btnDelete == null) {
               break missingId;
           }
           id = ViewIds.curtain;
           View curtain = ViewBindings.findChildViewById(rootView, id);
           if (curtain == null) {
               break missingId;
           }
           id = ViewIds.includeContentProduct;
           View includeContent = ViewBindings.findChildViewById(rootView, id);
           if (includeContent == null) {
               break missingId;
           }
           // The included layout is bound as soon as its view is found, before the remaining
           // checks run; if a later view is missing, this nested binding is dropped along with the
           // rest.
           IncludeContentBinding binding_includeContent = IncludeContentBinding.bind(includeContent);
           id = ViewIds.llAmountContainer;
           LinearLayout llAmountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
           if (llAmountContainer == null) {
               break missingId;
           }
           id = ViewIds.tvAmount;
           MaterialTextView tvAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
           if (tvAmount == null) {
               break missingId;
           }
           // rootView is cast only here, so a root that is not a ConstraintLayout passes all the
           // lookups and then fails with ClassCastException.
           return new DialogScanGoWeightProductBinding((ConstraintLayout) rootView, btnDelete, curtain,
                                         binding_includeContent, llAmountContainer, tvAmount);
       }
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
