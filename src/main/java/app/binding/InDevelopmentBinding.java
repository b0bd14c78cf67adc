/*
 * Binds a LinearLayout-rooted screen made of an action bar, a message text view and a BaseWebView.
 * Only bind is offered, so the caller supplies an already inflated root. bind checks the children
 * in order and builds the nested action bar binding from the first one. It either returns all
 * references or throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.presentation.view.BaseWebView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InDevelopmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding over the view with id actionBar, rather than that view itself.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialTextView tvInDevelopingMessage;

  @NonNull
  public final BaseWebView webView;

  private InDevelopmentBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding toolbar,
      @NonNull MaterialTextView tvInDevelopingMessage, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvInDevelopingMessage = tvInDevelopingMessage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InDevelopmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // This is built before the remaining lookups, so a later missing view still throws after
      // ActionBarBinding.bind has already run.
      ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

      id = ViewIds.tvInDevelopingMessage;
      MaterialTextView tvInDevelopingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInDevelopingMessage == null) {
        break missingId;
      }

      id = ViewIds.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new InDevelopmentBinding((LinearLayout) rootView, toolbar, tvInDevelopingMessage,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
