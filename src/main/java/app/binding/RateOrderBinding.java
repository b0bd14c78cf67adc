/*
 * Binds the views of an order-rating screen: a rating bar, a comment field with a clear button,
 * four text views, two guidelines, a curtain view, a button and a nested loading layout. bind
 * walks twelve child lookups in a fixed order, stops at the first missing one and reports its
 * resource name. There is no inflate method, so callers supply an already inflated hierarchy whose
 * root must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ratingbar.RatingBarView;

/**
 * View binding for the order rating layout.
 */
public final class RateOrderBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout rather than View so getRoot can return the narrower type; the cast
   * happens in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton rateOrderButton;

  /**
   * Holds the binding built from the clLoading child, not the child view itself.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final AppCompatEditText comment;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView clearCommentButton;

  @NonNull
  public final MaterialTextView answer;

  @NonNull
  public final MaterialTextView answerTitle;

  @NonNull
  public final MaterialTextView review;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View curtain;

  @NonNull
  public final RatingBarView ratingBar;

  private RateOrderBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton rateOrderButton,
      @NonNull LoadingBinding loading, @NonNull AppCompatEditText comment,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull AppCompatImageView clearCommentButton, @NonNull MaterialTextView answer,
      @NonNull MaterialTextView answerTitle, @NonNull MaterialTextView review,
      @NonNull MaterialTextView title, @NonNull View curtain,
      @NonNull RatingBarView ratingBar) {
    this.root = root;
    this.rateOrderButton = rateOrderButton;
    this.loading = loading;
    this.comment = comment;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.clearCommentButton = clearCommentButton;
    this.answer = answer;
    this.answerTitle = answerTitle;
    this.review = review;
    this.title = title;
    this.curtain = curtain;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RateOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // identifier that came back null, and the code after the block turns that into the message.
    missingId: {
      id = ViewIds.btnRateOrder;
      MaterialButton rateOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rateOrderButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading child was taken as a plain View with no cast and is handed to
      // LoadingBinding.bind, which builds its own binding from it; a failure inside that call
      // comes from LoadingBinding, not from this method's message.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = ViewIds.etComment;
      AppCompatEditText comment = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      // Guidelines are bound like any other child, so removing one from the layout makes bind fail
      // even though a guideline draws nothing.
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.ivClearComment;
      AppCompatImageView clearCommentButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearCommentButton == null) {
        break missingId;
      }

      id = ViewIds.tvAnswer;
      MaterialTextView answer = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = ViewIds.tvAnswerTitle;
      MaterialTextView answerTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReview;
      MaterialTextView review = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.vCurtain;
      // Typed only as View, so any view class carrying this id is accepted.
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.vRatingBar;
      RatingBarView ratingBar = (RatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups pass, so a hierarchy with the
      // right children but a different root class fails here with ClassCastException rather than
      // the missing-view message.
      return new RateOrderBinding((ConstraintLayout) rootView, rateOrderButton, binding_loading,
          comment, endGuideline, startGuideline, clearCommentButton, answer, answerTitle, review,
          title, curtain, ratingBar);
    }
    // getResourceName turns the numeric id into its resource name, so the exception identifies the
    // view by its layout id rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
