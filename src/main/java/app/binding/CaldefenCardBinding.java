/*
 * Binds a layout whose root is itself a CardWidget, so the same view is exposed both as the root
 * and as card. inflate builds the view and hands it to bind, which casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.CardWidget;

import androidx.viewbinding.ViewBinding;

public final class CaldefenCardBinding implements ViewBinding {
  @NonNull
  private final CardWidget rootView;

  @NonNull
  public final CardWidget card;

  private CaldefenCardBinding(@NonNull CardWidget rootView, @NonNull CardWidget card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public CardWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static CaldefenCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new card rather than parent, so bind receives
    // the card; attaching is done by hand afterward.
    View root = inflater.inflate(LayoutIds.item_caldefen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaldefenCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardWidget card = (CardWidget) rootView;

    return new CaldefenCardBinding((CardWidget) rootView, card);
  }
}
