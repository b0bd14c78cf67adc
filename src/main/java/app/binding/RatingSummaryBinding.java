/*
 * Binds a root that shows a rating summary: a total rating text, a review count, five ProgressBar
 * views and five RatingBarView views, placed against a Barrier and a Guideline. No inflate exists,
 * so bind is applied to a root built elsewhere. bind makes fourteen flat lookups with no nested
 * bindings, each followed by a break on null. It builds the binding only when all fourteen are
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.ratingbar.RatingBarView;

public final class RatingSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views. They are looked
   * up like any other child, so the layout must still give them these ids.
   */
  public final Barrier ratingBarrier;

  public final Guideline centerGuideline;

  /**
   * Holds the view found under ViewIds.progressBarFive; each progress field maps to the
   * progressBar id with the same number.
   */
  public final ProgressBar progressFive;

  public final ProgressBar progressFour;

  public final ProgressBar progressOne;

  public final ProgressBar progressThree;

  public final ProgressBar progressTwo;

  /**
   * Holds ViewIds.ratingBarFive; the rating fields follow the same number-to-id mapping as the
   * progress fields.
   */
  public final RatingBarView ratingFive;

  public final RatingBarView ratingFour;

  public final RatingBarView ratingOne;

  public final RatingBarView ratingThree;

  public final RatingBarView ratingTwo;

  public final MaterialTextView reviewCount;

  public final MaterialTextView totalRating;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private RatingSummaryBinding(ConstraintLayout rootView, Barrier ratingBarrier,
      Guideline centerGuideline, ProgressBar progressFive, ProgressBar progressFour,
      ProgressBar progressOne, ProgressBar progressThree, ProgressBar progressTwo,
      RatingBarView ratingFive, RatingBarView ratingFour, RatingBarView ratingOne,
      RatingBarView ratingThree, RatingBarView ratingTwo, MaterialTextView reviewCount,
      MaterialTextView totalRating) {
    this.rootView = rootView;
    this.ratingBarrier = ratingBarrier;
    this.centerGuideline = centerGuideline;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.ratingFive = ratingFive;
    this.ratingFour = ratingFour;
    this.ratingOne = ratingOne;
    this.ratingThree = ratingThree;
    this.ratingTwo = ratingTwo;
    this.reviewCount = reviewCount;
    this.totalRating = totalRating;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RatingSummaryBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.barrierRating;
      Barrier barrierRating = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierRating == null) {
        break missingId;
      }

      id = ViewIds.guidelineCenter;
      Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // Lookups run Five, Four, One, Three, Two, so when several bars are missing the one reported
      // follows this order, not numeric order. For example, with progressBarFour and
      // progressBarOne both absent, ViewIds.progressBarFour is named.
      id = ViewIds.progressBarFive;
      ProgressBar progressBarFive = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarFive == null) {
        break missingId;
      }

      id = ViewIds.progressBarFour;
      ProgressBar progressBarFour = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarFour == null) {
        break missingId;
      }

      id = ViewIds.progressBarOne;
      ProgressBar progressBarOne = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarOne == null) {
        break missingId;
      }

      id = ViewIds.progressBarThree;
      ProgressBar progressBarThree = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarThree == null) {
        break missingId;
      }

      id = ViewIds.progressBarTwo;
      ProgressBar progressBarTwo = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarTwo == null) {
        break missingId;
      }

      // The rating bars are searched only after all five progress bars succeed.
      id = ViewIds.ratingBarFive;
      RatingBarView ratingBarFive = (RatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFive == null) {
        break missingId;
      }

      id = ViewIds.ratingBarFour;
      RatingBarView ratingBarFour = (RatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFour == null) {
        break missingId;
      }

      id = ViewIds.ratingBarOne;
      RatingBarView ratingBarOne = (RatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarOne == null) {
        break missingId;
      }

      id = ViewIds.ratingBarThree;
      RatingBarView ratingBarThree = (RatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarThree == null) {
        break missingId;
      }

      id = ViewIds.ratingBarTwo;
      RatingBarView ratingBarTwo = (RatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTwo == null) {
        break missingId;
      }

      id = ViewIds.tvReviewCount;
      MaterialTextView tvReviewCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = ViewIds.tvTotalRating;
      MaterialTextView tvTotalRating = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      // Arguments are passed in lookup order, matching the parameter list. Swapping two of the
      // same type would still compile but would store the wrong views.
      return new RatingSummaryBinding((ConstraintLayout) rootView, barrierRating, guidelineCenter,
          progressBarFive, progressBarFour, progressBarOne, progressBarThree, progressBarTwo,
          ratingBarFive, ratingBarFour, ratingBarOne, ratingBarThree, ratingBarTwo, tvReviewCount,
          tvTotalRating);
    }
    // The throw reports one id only. Later ids are never searched, so other absent views stay
    // unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
