/*
 * Binds a promo popup whose ConstraintLayout root holds a curtain view, four Guidelines, a promo
 * code text and a PopupTitlesView. There is only bind, so the caller supplies an already inflated
 * root. bind checks seven children in a fixed order and throws naming the first missing id. The
 * root is exposed both through getRoot and as contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ads.PopupTitlesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view. bind assigns the root itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View curtain;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView promoCode;

  @NonNull
  public final PopupTitlesView titles;

  private PromoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View curtain,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView promoCode, @NonNull PopupTitlesView titles) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.curtain = curtain;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.promoCode = promoCode;
    this.titles = titles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of the missing-view checks.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      // Guidelines are checked bottom, end, start, then top. This order decides which id is
      // reported when several are absent; for example, missing glEnd and glTop reports glEnd.
      id = ViewIds.glBottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.tvPromoCode;
      MaterialTextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = ViewIds.vTitles;
      // The result is cast to the assigned type. So a view under vTitles that is not a
      // PopupTitlesView throws ClassCastException here instead of taking the break.
      PopupTitlesView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // rootView and contentLayout are the same view, passed as two arguments.
      return new PromoPopupBinding((ConstraintLayout) rootView, contentLayout, curtain,
          bottomGuideline, endGuideline, startGuideline, topGuideline, promoCode, titles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
