/*
 * Binds a screen whose root is a LinearLayout holding an included action bar and a BaseWebView.
 * bind finds both by id, wraps the action bar in an ActionBarBinding and throws a
 * NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.BaseWebView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionBarBinding toolbar;

    @NonNull
    public final BaseWebView webView;

    private WebViewBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding toolbar,
            @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set, for the error message below.
        int id;
        missingId: {
            id = ViewIds.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

            id = ViewIds.webView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewBinding((LinearLayout) rootView, toolbar, webView);
        }
        // Reached only when a lookup fails, with id set to actionBar or webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
