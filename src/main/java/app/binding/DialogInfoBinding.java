/*
 * Binds an inflated info-dialog layout by looking up each child by id under the given root: a
 * title, subtitle, body text, two icons and a confirm button, positioned by a barrier and four
 * guidelines. The static bind method checks eleven views in a fixed order. It returns a populated
 * instance when all exist and otherwise throws, naming the first one that is absent. The instance
 * then exposes only final references and the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The barrier and the four guidelines are layout helpers with no content, yet each is required,
   * so dropping one from the layout makes bind throw.
   */
  public final Barrier barrier;

  public final MaterialButton confirmButton;

  public final Guideline bottomGuideline;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final Guideline topGuideline;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView icon;

  public final MaterialTextView subtitle;

  public final MaterialTextView text;

  public final MaterialTextView title;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogInfoBinding(ConstraintLayout rootView, Barrier barrier, MaterialButton confirmButton,
      Guideline bottomGuideline, Guideline endGuideline, Guideline startGuideline,
      Guideline topGuideline, AppCompatImageView closeIcon, AppCompatImageView icon,
      MaterialTextView subtitle, MaterialTextView text, MaterialTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.confirmButton = confirmButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * view must be the layout's ConstraintLayout root, since it is cast at the return; each child
   * found is also cast to its expected class, so a mismatch fails with ClassCastException rather
   * than the missing-view error.
   */
  public static DialogInfoBinding bind(final View view) {
    // id is set before each lookup, so the throw names the first missing view. If tvSubtitle is
    // absent, id stays ViewIds.tvSubtitle, and text and title are never looked up.
    int id;
    missingId: {
      id = ViewIds.barrier;
      final Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (barrier != null) {
        id = ViewIds.btnConfirm;
        final MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
          id = ViewIds.glBottom;
          final Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
          if (bottomGuideline != null) {
            id = ViewIds.glEnd;
            final Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (endGuideline != null) {
              id = ViewIds.glStart;
              final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
              if (startGuideline != null) {
                id = ViewIds.glTop;
                final Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (topGuideline != null) {
                  id = ViewIds.ivClose;
                  final AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                  if (closeIcon != null) {
                    id = ViewIds.ivIcon;
                    final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                      id = ViewIds.tvSubtitle;
                      final MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                      if (subtitle != null) {
                        id = ViewIds.tvText;
                        final MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (text != null) {
                          id = ViewIds.tvTitle;
                          final MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                          if (title != null) {
                            // Reached only when all eleven lookups found a view.
                            return new DialogInfoBinding((ConstraintLayout) view, barrier, confirmButton, bottomGuideline, endGuideline, startGuideline, topGuideline, closeIcon, icon, subtitle, text, title);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any failed null check ends up here and falls through to the throw.
      break missingId;
    }
    // The message carries the resource name of the id left by the failed step, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
