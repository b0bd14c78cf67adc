/*
 * Wraps an onboarding page layout and exposes its back and next buttons, close icon, picture,
 * scrolling container, header and info text, plus a layout barrier, as typed fields. inflate
 * builds the layout from LayoutIds.item_promo_onboarding, optionally adds it to parent, then
 * passes the root to bind. bind resolves eight ids in a fixed order and throws on the first absent
 * one, so a returned binding has no null child field. A root that is not a ConstraintLayout fails
 * the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class PromoOnboardingBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is an invisible helper that positions itself at the edge of the
   * views it references; it is bound like the visible views, and its absence is just as fatal.
   */
  public final Barrier barrierControl;

  /**
   * Declared as text views, so the layout must use MaterialTextView for both buttons or the cast
   * in bind fails.
   */
  public final MaterialTextView btnBack;

  public final MaterialTextView btnNext;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivOnboardingPicture;

  public final NestedScrollView nestedScrollView;

  public final MaterialTextView tvHeader;

  public final MaterialTextView tvInfo;

  private PromoOnboardingBinding(ConstraintLayout rootView, Barrier barrierControl,
      MaterialTextView btnBack, MaterialTextView btnNext, AppCompatImageView ivClose,
      AppCompatImageView ivOnboardingPicture, NestedScrollView nestedScrollView,
      MaterialTextView tvHeader, MaterialTextView tvInfo) {
    this.rootView = rootView;
    this.barrierControl = barrierControl;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.ivOnboardingPicture = ivOnboardingPicture;
    this.nestedScrollView = nestedScrollView;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromoOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, which bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.item_promo_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoOnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrierControl;
      Barrier barrierControl = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrierControl == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      MaterialTextView btnBack = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnNext;
      MaterialTextView btnNext = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivOnboardingPicture;
      AppCompatImageView ivOnboardingPicture = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingPicture == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView tvHeader = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvInfo;
      MaterialTextView tvInfo = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new PromoOnboardingBinding((ConstraintLayout) rootView, barrierControl, btnBack,
          btnNext, ivClose, ivOnboardingPicture, nestedScrollView, tvHeader, tvInfo);
    }
    // Only failures get here: id keeps the last value assigned before the break, for example
    // ViewIds.tvHeader when the header is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
