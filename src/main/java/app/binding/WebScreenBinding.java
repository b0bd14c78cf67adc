/*
 * Binds a web screen whose ConstraintLayout root holds back and home buttons, a divider and a
 * WebView. bind checks the children in a nested chain and builds the object only when all four
 * exist. The root is stored twice, as root and as contentLayout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebScreenBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton homeButton;

    public final ConstraintLayout contentLayout;

    public final View firstDivider;

    public final WebView webView;

    private WebScreenBinding(
            ConstraintLayout root,
            AppCompatImageButton backButton,
            AppCompatImageButton homeButton,
            ConstraintLayout contentLayout,
            View firstDivider,
            WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before each lookup, so when the chain stops, the exception names the first
     * missing view. For example, a missing btnHome leaves id at ViewIds.btnHome.
     */
    public static WebScreenBinding bind(View view) {
        int id = ViewIds.btnBack;
        AppCompatImageButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ViewIds.btnHome;
            AppCompatImageButton homeButton = ViewBindings.findChildViewById(view, id);
            if (homeButton != null) {
                // The cast runs before the divider lookup. Once both buttons are found, a root
                // that is not a ConstraintLayout fails with a ClassCastException rather than the
                // missing-view message.
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                id = ViewIds.vFirstDivider;
                View firstDivider = ViewBindings.findChildViewById(view, id);
                if (firstDivider != null) {
                    id = ViewIds.webView;
                    WebView webView = ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        return new WebScreenBinding(
                                contentLayout, backButton, homeButton, contentLayout, firstDivider, webView);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
