/*
 * Binds a layout whose root is a LinearLayout to a typed holder that exposes the nested action-bar
 * binding and a BaseWebView. bind looks each one up in order and either returns the holder or
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.BaseWebView;

public final class WebViewBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final ActionBarBinding toolbar;

  public final BaseWebView webView;

  private WebViewBinding2(LinearLayout rootView, ActionBarBinding toolbar, BaseWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding2 bind(View rootView) {
    // Any missing required view leaves the block; the last looked-up id is reported.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar's own views are bound here, before the web view is checked, so the nested
      // binding is built only once its container is found.
      final ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

      id = ViewIds.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new WebViewBinding2((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
