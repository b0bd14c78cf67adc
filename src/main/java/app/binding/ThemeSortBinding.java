/*
 * Binds a theme layout whose ConstraintLayout root holds a curtain view, a RadioGroup and the
 * buttons darkRadio, lightRadio and systemRadio. There is only bind. It checks five children in a
 * fixed order, throws naming the first missing id, and casts the root only after every lookup
 * succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View curtain;

  @NonNull
  public final AppCompatRadioButton darkRadio;

  @NonNull
  public final AppCompatRadioButton lightRadio;

  @NonNull
  public final AppCompatRadioButton systemRadio;

  @NonNull
  public final RadioGroup themeGroup;

  private ThemeSortBinding(@NonNull ConstraintLayout rootView, @NonNull View curtain,
      @NonNull AppCompatRadioButton darkRadio, @NonNull AppCompatRadioButton lightRadio,
      @NonNull AppCompatRadioButton systemRadio, @NonNull RadioGroup themeGroup) {
    this.rootView = rootView;
    this.curtain = curtain;
    this.darkRadio = darkRadio;
    this.lightRadio = lightRadio;
    this.systemRadio = systemRadio;
    this.themeGroup = themeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // curtain is checked first, so it is reported whenever it is absent. For example, a layout
      // missing curtain and rbLight reports curtain.
      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.rbDark;
      AppCompatRadioButton darkRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkRadio == null) {
        break missingId;
      }

      id = ViewIds.rbLight;
      AppCompatRadioButton lightRadio = ViewBindings.findChildViewById(rootView, id);
      if (lightRadio == null) {
        break missingId;
      }

      id = ViewIds.rbSystem;
      AppCompatRadioButton systemRadio = ViewBindings.findChildViewById(rootView, id);
      if (systemRadio == null) {
        break missingId;
      }

      // The group is found by its own id, separately from the buttons. Each field comes from an
      // independent search of the whole root.
      id = ViewIds.rgThemeSort;
      RadioGroup themeGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ThemeSortBinding((ConstraintLayout) rootView, curtain, darkRadio, lightRadio,
          systemRadio, themeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
