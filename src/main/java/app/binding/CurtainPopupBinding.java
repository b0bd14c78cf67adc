/*
 * Binds a popup layout whose root ConstraintLayout holds a curtain view, a button, a titles view
 * and four guidelines. bind looks up each child by resource ID in order and throws on the first
 * one that is absent. contentLayout is the one part that is not looked up: it is the root itself,
 * so contentLayout and getRoot return the same object.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.caldefen.presentation.view.ads.PopupTitlesView;

import app.di2.ViewIds;

public final class CurtainPopupBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton btnGoTo;

  public final ConstraintLayout contentLayout;

  public final View curtain;

  public final Guideline bottomGuideline;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final Guideline topGuideline;

  public final PopupTitlesView titlesView;

  private CurtainPopupBinding(ConstraintLayout rootView, MaterialButton btnGoTo,
      ConstraintLayout contentLayout, View curtain, Guideline bottomGuideline, Guideline endGuideline,
      Guideline startGuideline, Guideline topGuideline, PopupTitlesView titlesView) {
    this.rootView = rootView;
    this.btnGoTo = btnGoTo;
    this.contentLayout = contentLayout;
    this.curtain = curtain;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.titlesView = titlesView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered here, so the caller must already hold an inflated view tree whose root is
   * a ConstraintLayout.
   */
  public static CurtainPopupBinding bind(View rootView) {
    int id;
    missingId: {
      // If btnGoTo is missing, no other lookup runs and the root is never cast, so the error names
      // btnGoTo even when the root type is also wrong.
      id = ViewIds.btnGoTo;
      MaterialButton btnGoTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTo == null) {
        break missingId;
      }

      // The root layout itself is exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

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

      id = ViewIds.vTitles;
      PopupTitlesView titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's root argument; both casts act on the
      // same object, so contentLayout and rootView are identical references.
      return new CurtainPopupBinding((ConstraintLayout) rootView, btnGoTo, contentLayout, curtain,
          bottomGuideline, endGuideline, startGuideline, topGuideline, titlesView);
    }
    // id still holds the ID whose lookup returned null, so the message names that view; for
    // example, when only glTop is absent, it ends with glTop's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
