/*
 * Binds a purchases screen with a ConstraintLayout root, an included toolbar and loading view each
 * wrapped by their own binding class, a warning container, a list and a text view. bind looks up
 * the five children in order, nesting each step inside the previous success, and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchasesBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Filled from the child under ViewIds.actionBar, not a toolbar-named id, so the layout must
     * give the included toolbar that id.
     */
    public final ToolbarBackTitleBinding toolbar;
    public final LoadingBinding loading;
    public final FrameLayout flWarning;
    public final RecyclerView rvPurchases;
    public final MaterialTextView tvReturnToCatalog;

    private PurchasesBinding(
            @NonNull ConstraintLayout root,
            @NonNull ToolbarBackTitleBinding toolbar,
            @NonNull LoadingBinding loading,
            @NonNull FrameLayout flWarning,
            @NonNull RecyclerView rvPurchases,
            @NonNull MaterialTextView tvReturnToCatalog
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.loading = loading;
        this.flWarning = flWarning;
        this.rvPurchases = rvPurchases;
        this.tvReturnToCatalog = tvReturnToCatalog;
    }

    @NonNull
    public static PurchasesBinding bind(@NonNull View rootView) {
        int viewId = ViewIds.actionBar;
        View toolbarView = ViewBindings.findChildViewById(rootView, viewId);
        if (toolbarView != null) {
            // ToolbarBackTitleBinding.bind runs before the loading view is looked up, so any
            // exception from it comes before every later lookup.
            ToolbarBackTitleBinding toolbar = ToolbarBackTitleBinding.bind(toolbarView);

            viewId = ViewIds.clLoading;
            View loadingView = ViewBindings.findChildViewById(rootView, viewId);
            if (loadingView != null) {
                LoadingBinding loading = LoadingBinding.bind(loadingView);

                viewId = ViewIds.flWarning;
                FrameLayout flWarning = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (flWarning != null) {

                    viewId = ViewIds.rvPurchases;
                    // The list is only located here; the binding sets no adapter or layout manager
                    // on it.
                    RecyclerView rvPurchases = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (rvPurchases != null) {

                        viewId = ViewIds.tvReturnToCatalog;
                        MaterialTextView tvReturnToCatalog = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (tvReturnToCatalog != null) {
                            return new PurchasesBinding(
                                    (ConstraintLayout) rootView,
                                    toolbar,
                                    loading,
                                    flWarning,
                                    rvPurchases,
                                    tvReturnToCatalog
                            );
                        }
                    }
                }
            }
        }
        // Example: if flWarning is missing, viewId equals ViewIds.flWarning here even though
        // toolbar and loading were already bound, and the exception text ends with that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
