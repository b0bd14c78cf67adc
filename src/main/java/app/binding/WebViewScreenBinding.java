/*
 * Binds a LinearLayout screen holding an action bar, wrapped in an ActionBarBinding, and a
 * BaseWebView. bind finds the action bar first and passes it to ActionBarBinding.bind. It then
 * finds the web view and returns a binding only when both exist.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.BaseWebView;

public final class WebViewScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final BaseWebView webView;

  private WebViewScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull BaseWebView webView) {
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
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // A missing actionBar leaves its id here and the web view is never searched; a missing webView
    // is reported only after the action bar has already been bound.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = ViewIds.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WebViewScreenBinding((LinearLayout) rootView, binding_actionBar, webView);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
