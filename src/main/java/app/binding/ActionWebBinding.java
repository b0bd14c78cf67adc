/*
 * Gives typed access to a LinearLayout root that holds an action bar and a BaseWebView. bind
 * checks the action bar first and binds it through ActionBarBinding, then looks up the web view,
 * and builds the object only when both exist.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.BaseWebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionWebBinding implements ViewBinding {

    private final LinearLayout root;

    public final ActionBarBinding actionBar;

    public final BaseWebView webView;

    private ActionWebBinding(
            LinearLayout root,
            ActionBarBinding actionBar,
            BaseWebView webView) {
        this.root = root;
        this.actionBar = actionBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws a NullPointerException naming the missing resource. Because the action bar is checked
     * first, a layout missing both views reports the action bar ID. The root is cast to
     * LinearLayout, so it must be one.
     */
    public static ActionWebBinding bind(View view) {
        int actionBarId = ViewIds.iActionBar;
        View actionBarView = ViewBindings.findChildViewById(view, actionBarId);
        if (actionBarView != null) {
            ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
            int webViewId = ViewIds.wvTracking;
            BaseWebView webView = ViewBindings.findChildViewById(view, webViewId);
            if (webView != null) {
                return new ActionWebBinding((LinearLayout) view, actionBar, webView);
            }
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(webViewId));
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(actionBarId));
    }
}
