/*
 * Maps a screen layout with a ConstraintLayout root onto typed fields: a curtain view, end and
 * start guidelines, an included content block, an ObveDexCounter and a first-message text. bind
 * looks up the six children by id in that order, stopping at the first one that is absent, and
 * converts the included block into an IncludeContentBinding along the way. The private constructor
 * runs only after every lookup succeeds. Callers therefore receive either a fully populated
 * binding or a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.ObveDexCounter;

public final class ZalmeLiaScreenBinding implements ViewBinding {

   @androidx.annotation.NonNull
   private final ConstraintLayout rootView;

   @androidx.annotation.NonNull
   public final View curtain;

   @androidx.annotation.NonNull
   public final Guideline glEnd;

   @androidx.annotation.NonNull
   public final Guideline glStart;

   @androidx.annotation.NonNull
   public final IncludeContentBinding includeContent;

   @androidx.annotation.NonNull
   public final ObveDexCounter productCounter;

   @androidx.annotation.NonNull
   public final MaterialTextView tvFirstMessage;

   private ZalmeLiaScreenBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull View curtain,
      @androidx.annotation.NonNull Guideline glEnd,
      @androidx.annotation.NonNull Guideline glStart,
      @androidx.annotation.NonNull IncludeContentBinding includeContent,
      @androidx.annotation.NonNull ObveDexCounter productCounter,
      @androidx.annotation.NonNull MaterialTextView tvFirstMessage
  ) {
      this.rootView = rootView;
      this.curtain = curtain;
      this.glEnd = glEnd;
      this.glStart = glStart;
      this.includeContent = includeContent;
      this.productCounter = productCounter;
      this.tvFirstMessage = tvFirstMessage;
  }

   @Override
   @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

   /**
    * The local id always holds the id of the lookup in progress, and a null result breaks out of
    * missingId with that id intact. For example, a layout lacking glStart stops at the third
    * lookup, and the message names glStart rather than any view after it.
    */
   public static ZalmeLiaScreenBinding bind(@androidx.annotation.NonNull View rootView) {
       int id;
       missingId: {
           id = ViewIds.curtain;
           View curtain = ViewBindings.findChildViewById(rootView, id);
           if (curtain == null) {
               break missingId;
           }
           id = ViewIds.glEnd;
           Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
           if (glEnd == null) {
               break missingId;
           }
           id = ViewIds.glStart;
           Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
           if (glStart == null) {
               break missingId;
           }
           // The included layout is found under includeContentProduct, the same id the dialog
           // binding uses, while the field here is named includeContent.
           id = ViewIds.includeContentProduct;
           View includeContent = ViewBindings.findChildViewById(rootView, id);
           if (includeContent == null) {
               break missingId;
           }
           IncludeContentBinding binding_includeContent = IncludeContentBinding.bind(includeContent);
           id = ViewIds.productCounter;
           // If the view under productCounter is not an ObveDexCounter, this cast fails with
           // ClassCastException, which the null check below does not catch.
           ObveDexCounter productCounter = (ObveDexCounter) ViewBindings.findChildViewById(rootView, id);
           if (productCounter == null) {
               break missingId;
           }
           id = ViewIds.tvFirstMessage;
           MaterialTextView tvFirstMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
           if (tvFirstMessage == null) {
               break missingId;
           }
           return new ZalmeLiaScreenBinding((ConstraintLayout) rootView, curtain, glEnd, glStart,
                                         binding_includeContent, productCounter, tvFirstMessage);
       }
       // This line is reached only through a break, since the block ends in a return.
       // getResources().getResourceName converts the numeric id into its readable resource name
       // for the message.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
