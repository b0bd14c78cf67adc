/*
 * Wraps the buy-button layout so callers reach its progress bar and title text as typed fields
 * instead of repeated id lookups. inflate builds the view from the layout and hands it to bind,
 * which finds both children, casts the root to FrameLayout and returns the binding. bind can also
 * be called on a view inflated elsewhere. A missing child makes bind throw rather than return a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BuyButtonBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Индикатор загрузки.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Заголовок в кнопке купить.
   */
  @NonNull
  public final MaterialTextView titleText;

  private BuyButtonBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyButtonBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so when a lookup fails the code after the labeled block
    // names exactly that view; with both children missing, pbLoading is reported because it is
    // tried first.
    int id;
    missingId: {
      id = ViewIds.pbLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BuyButtonBinding((FrameLayout) rootView, progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_buy_button_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
