/*
 * Binds a LinearLayout page to an action bar and a BaseWebView; the action bar is wrapped in its
 * own ActionBarBinding, so this binding nests another. Only bind is present, so the view tree
 * comes from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.BaseWebView;

import app.di2.ViewIds;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final BaseWebView webView;

  private WebPageBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built from the action bar's own root as soon as that view is found,
      // before the web view is looked up.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = ViewIds.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((LinearLayout) rootView, binding_actionBar, webView);
    }
    // The message names whichever of actionBar or webView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
