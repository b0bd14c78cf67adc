/*
 * Binds an agreements dialog screen: an apply button, a close image, a title, an agreements link
 * text and four guidelines on a ConstraintLayout root. Both inflate overloads end in the
 * three-argument one, which inflates the layout without attaching it, adds it to the parent only
 * on request and passes the result to bind. bind looks up all eight children in a fixed order and
 * throws naming the first missing id, so the binding is never built with some fields unset.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class TalriLioBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Кнопка принять соглашение.
   */
  @NonNull
  public final MaterialButton applyButton;

  /**
   * Нижняя разметка.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Правая разметка.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Левая разметка.
   */
  @NonNull
  public final Guideline startGuideline;

  /**
   * Верхняя разметка.
   */
  @NonNull
  public final Guideline topGuideline;

  /**
   * Кнопка закрыть.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Текст ссылки на соглашения.
   */
  @NonNull
  public final MaterialTextView agreementsLink;

  /**
   * Заголовок экрана.
   */
  @NonNull
  public final MaterialTextView titleText;

  private TalriLioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull AppCompatImageView closeButton,
      @NonNull MaterialTextView agreementsLink, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.closeButton = closeButton;
    this.agreementsLink = agreementsLink;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalriLioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break from any of the eight checks
    // leaves the failed id for the message below. For example, a layout with everything but glTop
    // reports glTop, and one that also lacks btnApply reports btnApply instead, since that check
    // comes first.
    missingId: {
      id = ViewIds.btnApply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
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

      id = ViewIds.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.tvReadAgreements;
      MaterialTextView agreementsLink = ViewBindings.findChildViewById(rootView, id);
      if (agreementsLink == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new TalriLioBinding((ConstraintLayout) rootView, applyButton, bottomGuideline,
          endGuideline, startGuideline, topGuideline, closeButton, agreementsLink, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TalriLioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to build layout params from,
    // so the root's layout_* attributes are not applied. The caller must give the view params when
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalriLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false, so addView below is the
    // single place the view is attached, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.dialog_fragment_iqos_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
