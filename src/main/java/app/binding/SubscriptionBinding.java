/*
 * Binds a subscription screen with an action bar, a subscription list and an expiration block
 * under a LinearLayout root. bind finds them by ID in that order and wraps the action bar and
 * expiration block in their own bindings. It returns a binding only when all three are present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ActionBarBinding actionBarLayout;

    public final RecyclerView subscriptionList;

    public final ExpirationLayoutBinding subscriptionExpiration;

    private SubscriptionBinding(LinearLayout rootView, ActionBarBinding actionBarLayout,
            RecyclerView subscriptionList, ExpirationLayoutBinding subscriptionExpiration) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.subscriptionList = subscriptionList;
        this.subscriptionExpiration = subscriptionExpiration;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscriptionBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            id = ViewIds.actionBar;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ActionBarBinding actionBarLayout = ActionBarBinding.bind(view);
            id = ViewIds.rvSubscription;
            // The list lookup assigns straight to RecyclerView through the generic return type, so
            // the null check tests subscriptionList rather than view.
            RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionList == null) {
                break missingId;
            }
            id = ViewIds.subscriptionExpiration;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ExpirationLayoutBinding subscriptionExpiration = ExpirationLayoutBinding.bind(view);
            // The root is cast last, after all children are found, so a wrong root type throws
            // ClassCastException only once the lookups succeed.
            return new SubscriptionBinding((LinearLayout) rootView, actionBarLayout, subscriptionList, subscriptionExpiration);
        }
        // The message is built from the resource name of the last ID tried, which is the one not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
