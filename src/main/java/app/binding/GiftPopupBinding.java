/*
 * Binds a gift popup layout that nests two reusable sub-layouts, an action bar and a loading
 * block, alongside a pager indicator, a card list, a button and four text views. bind finds each
 * child by resource ID. For the two nested parts, it finds the container view and hands it to that
 * part's own bind, storing the resulting binding instead of the raw view. The first child not
 * found ends the lookups and raises a NullPointerException naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.di2.ViewIds;

public final class GiftPopupBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the actionBar container, not the container view itself.
   */
  public final ActionBarBinding navBar;

  public final MaterialButton btnNext;

  public final LoadingBinding loading;

  public final ScrollingPagerIndicator indicator;

  public final RecyclerView rvCards;

  public final MaterialTextView tvGiftDescription;

  public final MaterialTextView tvGiftTitle;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  private GiftPopupBinding(ConstraintLayout rootView, ActionBarBinding navBar,
      MaterialButton btnNext, LoadingBinding loading, ScrollingPagerIndicator indicator,
      RecyclerView rvCards, MaterialTextView tvGiftDescription, MaterialTextView tvGiftTitle,
      MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.btnNext = btnNext;
    this.loading = loading;
    this.indicator = indicator;
    this.rvCards = rvCards;
    this.tvGiftDescription = tvGiftDescription;
    this.tvGiftTitle = tvGiftTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GiftPopupBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // Nested containers are checked with != null and the rest of the method sits inside that if.
      // A null here therefore falls out of every enclosing block straight to the throw, with id
      // still set to actionBar.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar != null) {
        // The nested bind runs before btnNext and the later views are looked up, so any exception
        // it throws surfaces before those lookups run.
        ActionBarBinding binding_navBar = ActionBarBinding.bind(navBar);
        id = ViewIds.btnNext;
        MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
          break missingId;
        }

        id = ViewIds.clLoading;
        View loading = ViewBindings.findChildViewById(rootView, id);
        if (loading != null) {
          // Same pattern as the action bar: a missing clLoading container reaches the throw with
          // id equal to clLoading, while a present one is bound at once.
          LoadingBinding binding_loading = LoadingBinding.bind(loading);
          id = ViewIds.indicator;
          ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
          if (indicator == null) {
            break missingId;
          }

          id = ViewIds.rvCards;
          RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
          if (rvCards == null) {
            break missingId;
          }

          id = ViewIds.tvGiftDescription;
          MaterialTextView tvGiftDescription = ViewBindings.findChildViewById(rootView, id);
          if (tvGiftDescription == null) {
            break missingId;
          }

          id = ViewIds.tvGiftTitle;
          MaterialTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvGiftTitle == null) {
            break missingId;
          }

          id = ViewIds.tvSubtitle;
          MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
          if (tvSubtitle == null) {
            break missingId;
          }

          id = ViewIds.tvTitle;
          MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
            break missingId;
          }

          return new GiftPopupBinding((ConstraintLayout) rootView, binding_navBar, btnNext,
              binding_loading, indicator, rvCards, tvGiftDescription, tvGiftTitle, tvSubtitle,
              tvTitle);
        }
      }
    }
    // Shared by every failure path, whether reached by a break or by falling through a null nested
    // container.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
