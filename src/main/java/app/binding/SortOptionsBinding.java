/*
 * Binds a sort layout: a ConstraintLayout root with a curtain view, a title, a RadioGroup and the
 * buttons popularRadio, priceAscRadio, priceDescRadio and ratingRadio. There is only bind, so the
 * root is inflated elsewhere. bind checks seven children in order, throws naming the first that is
 * missing, and casts the root only once all are found.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View curtain;

  @NonNull
  public final AppCompatRadioButton popularRadio;

  @NonNull
  public final AppCompatRadioButton priceAscRadio;

  @NonNull
  public final AppCompatRadioButton priceDescRadio;

  @NonNull
  public final AppCompatRadioButton ratingRadio;

  /**
   * The buttons are stored both one by one and through their group. Each lookup searches the whole
   * root, so these fields alone do not show that the buttons sit inside sortGroup.
   */
  @NonNull
  public final RadioGroup sortGroup;

  @NonNull
  public final MaterialTextView title;

  private SortOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull View curtain,
      @NonNull AppCompatRadioButton popularRadio, @NonNull AppCompatRadioButton priceAscRadio,
      @NonNull AppCompatRadioButton priceDescRadio, @NonNull AppCompatRadioButton ratingRadio,
      @NonNull RadioGroup sortGroup, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.curtain = curtain;
    this.popularRadio = popularRadio;
    this.priceAscRadio = priceAscRadio;
    this.priceDescRadio = priceDescRadio;
    this.ratingRadio = ratingRadio;
    this.sortGroup = sortGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.rbPopular;
      AppCompatRadioButton popularRadio = ViewBindings.findChildViewById(rootView, id);
      if (popularRadio == null) {
        break missingId;
      }

      // priceAscRadio is filled from the rbPriceAsk id. Renaming that id in the layout without
      // changing this line turns this lookup into the reported missing view.
      id = ViewIds.rbPriceAsk;
      AppCompatRadioButton priceAscRadio = ViewBindings.findChildViewById(rootView, id);
      if (priceAscRadio == null) {
        break missingId;
      }

      id = ViewIds.rbPriceDesc;
      AppCompatRadioButton priceDescRadio = ViewBindings.findChildViewById(rootView, id);
      if (priceDescRadio == null) {
        break missingId;
      }

      id = ViewIds.rbRating;
      AppCompatRadioButton ratingRadio = ViewBindings.findChildViewById(rootView, id);
      if (ratingRadio == null) {
        break missingId;
      }

      id = ViewIds.rgSort;
      RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      // tvTitle is looked up last, so a layout missing both it and an earlier view reports the
      // earlier id.
      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after every
      // lookup has succeeded.
      return new SortOptionsBinding((ConstraintLayout) rootView, curtain, popularRadio,
          priceAscRadio, priceDescRadio, ratingRadio, sortGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
