/*
 * Binds a subscription banner with a FrameLayout root, exposing a subscribe button, a plain
 * divider view, a LinearLayout of banner info, and title and subtitle texts. Only bind is offered,
 * so the view must already be inflated. It checks the five ids in order and returns a binding only
 * when all are found; otherwise it throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class SubscriptionBannerBinding implements ViewBinding {
    // root
    private final FrameLayout root;

    public final MaterialButton subscribeButton;
    /**
     * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
     */
    public final View divider;
    public final LinearLayout bannerInfo;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    private SubscriptionBannerBinding(
            FrameLayout root, MaterialButton subscribeButton, View divider, LinearLayout bannerInfo, MaterialTextView subtitle, MaterialTextView title) {
        this.root = root;

        this.subscribeButton = subscribeButton;
        this.divider = divider;
        this.bannerInfo = bannerInfo;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static SubscriptionBannerBinding bind(View root) {
        // Holds the id of the current lookup for the error message; for a layout lacking only
        // tvSubtitle, the first three lookups pass and the message names tvSubtitle.
        int id;
        
        MaterialButton subscribeButton;
        id = ViewIds.btnSubscriptionBuy;
        subscribeButton = ViewBindings.findChildViewById(root, id);
        if (subscribeButton != null) {
            View divider;
            id = ViewIds.divider;
            divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {
                LinearLayout bannerInfo;
                id = ViewIds.llBannerInfo;
                bannerInfo = ViewBindings.findChildViewById(root, id);
                if (bannerInfo != null) {
                    MaterialTextView subtitle;
                    id = ViewIds.tvSubtitle;
                    subtitle = ViewBindings.findChildViewById(root, id);
                    if (subtitle != null) {
                        MaterialTextView title;
                        id = ViewIds.tvTitle;
                        title = ViewBindings.findChildViewById(root, id);
                        if (title != null) {
                            // The root is cast to FrameLayout only after every child is found, so
                            // a wrong root type shows up as a ClassCastException rather than the
                            // missing-view error.
                            return new SubscriptionBannerBinding(
                                    (FrameLayout) root,
                                    subscribeButton,
                                    divider,
                                    bannerInfo,
                                    subtitle,
                                    title
                            );
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
