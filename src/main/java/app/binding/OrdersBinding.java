/*
 * Binds an orders screen made of an action bar, a loading block, a warning block and an order list
 * under a ConstraintLayout root. It works only on an existing view. bind finds each part by ID and
 * passes the first three found views to their own binding types' bind methods.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrdersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarBinding actionBarLayout;

    public final LoadingBinding loadingLayout;

    public final WarningLayoutBinding warningLayout;

    public final RecyclerView ordersList;

    private OrdersBinding(ConstraintLayout rootView, ActionBarBinding actionBarLayout,
            LoadingBinding loadingLayout, WarningLayoutBinding warningLayout,
            RecyclerView ordersList) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.loadingLayout = loadingLayout;
        this.warningLayout = warningLayout;
        this.ordersList = ordersList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrdersBinding bind(View rootView) {
        int id;
        View view;
        // The lookups run in a set order, with id updated before each one. A break therefore
        // leaves id on the first view not found, and parts found earlier are discarded when the
        // exception is thrown.
        missingId:
        {
            id = ViewIds.actionBar;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ActionBarBinding actionBarLayout = ActionBarBinding.bind(view);
            id = ViewIds.clLoading;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            LoadingBinding loadingLayout = LoadingBinding.bind(view);
            id = ViewIds.flWarning;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            WarningLayoutBinding warningLayout = WarningLayoutBinding.bind(view);
            id = ViewIds.rvOrders;
            // The generic findChildViewById infers RecyclerView from the assignment, so a view of
            // another type under this ID fails with ClassCastException here instead of at a
            // separate cast.
            RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
            if (ordersList == null) {
                break missingId;
            }
            return new OrdersBinding((ConstraintLayout) rootView, actionBarLayout, loadingLayout, warningLayout, ordersList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
