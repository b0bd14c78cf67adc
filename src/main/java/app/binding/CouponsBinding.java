/*
 * Binds an already-inflated coupons screen with a ConstraintLayout root. The screen holds toolbar,
 * loading and warning layouts, each wrapped as a nested binding, plus the coupons RecyclerView.
 * There is no inflate method, so callers must supply the view. bind resolves the four children in
 * a fixed order and either returns a complete binding or throws for the first child it cannot
 * find.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class CouponsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarBinding includedToolbar;

    public final LoadingBinding loadingLayout;

    public final WarningBinding warningLayout;

    public final RecyclerView rvCoupons;

    private CouponsBinding(
        ConstraintLayout rootView,
        ActionBarBinding includedToolbar,
        LoadingBinding loadingLayout,
        WarningBinding warningLayout,
        RecyclerView rvCoupons
    ) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.loadingLayout = loadingLayout;
        this.warningLayout = warningLayout;
        this.rvCoupons = rvCoupons;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CouponsBinding bind(View rootView) {
        int id;
        // Each ID is stored in id before its lookup. When a view is null, its nested if is skipped
        // and control falls out of the block to the throw, which reports that last ID.
        missingId: {
            id = ViewIds.actionBar;
            View actionBarView1 = ViewBindings.findChildViewById(rootView, id);
            if (actionBarView1 != null) {
                ActionBarBinding includedToolbar = ActionBarBinding.bind(actionBarView1);

                id = ViewIds.clLoading;
                View loadingView1 = ViewBindings.findChildViewById(rootView, id);
                if (loadingView1 != null) {
                    LoadingBinding loadingLayout = LoadingBinding.bind(loadingView1);

                    id = ViewIds.flWarning;
                    View warningView1 = ViewBindings.findChildViewById(rootView, id);
                    if (warningView1 != null) {
                        // WarningBinding.bind requires tvWarning inside this view and throws its
                        // own missing-view error if it is absent, before rvCoupons is ever looked
                        // up.
                        WarningBinding warningLayout = WarningBinding.bind(warningView1);

                        id = ViewIds.rvCoupons;
                        RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
                        if (rvCoupons == null) {
                            break missingId;
                        }

                        // The cast assumes the root is a ConstraintLayout; a root of any other
                        // type throws ClassCastException here, even after every child was found.
                        return new CouponsBinding(
                                (ConstraintLayout) rootView,
                                includedToolbar,
                                loadingLayout,
                                warningLayout,
                                rvCoupons
                        );
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
