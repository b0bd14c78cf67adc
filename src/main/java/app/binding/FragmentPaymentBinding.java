/*
 * Binds an already inflated payment screen whose root is a LinearLayout. bind finds the action bar
 * include and the WebView among its children and returns a holder, or throws a
 * NullPointerException that names the first missing id. There is no inflate method, so the caller
 * supplies a root it has inflated itself.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarWithHomeBinding actionBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarWithHomeBinding actionBar, @NonNull LinearLayout container,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // Found as a plain View because it is then wrapped by ActionBarWithHomeBinding.bind, which
      // binds the children of that subtree.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarWithHomeBinding binding_actionBar = ActionBarWithHomeBinding.bind(actionBar);

      // container is the root itself, so container and getRoot() return the same LinearLayout
      // instance. Since no lookup is made, it can never be the id reported as missing.
      LinearLayout container = (LinearLayout) rootView;

      // Checked after the action bar, so if both are absent the message names actionBar.
      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((LinearLayout) rootView, binding_actionBar, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
