/*
 * Binds an already-inflated order catalog screen rooted in a ConstraintLayout. The screen holds an
 * included toolbar binding, image buttons, containers, a collapsing toolbar, a TabLayout, a
 * ViewPager2 and text views. No inflate method exists, so callers supply the view. bind looks up
 * the fifteen children one by one in a fixed order through ViewIds and passes them to the private
 * constructor in field order. Any missing child aborts the whole binding with an exception naming
 * that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class OrderCatalogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Binding for the layout included under ViewIds.actionBar; the field name differs from the ID
     * it is found by.
     */
    public final ActionBarBinding includedToolbar;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnScan;

    public final AppCompatImageView btnSearch;

    public final ConstraintLayout clContainer;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout defaultCatalogSearchContainer;

    public final MaterialButton mbtReturnToOrder;

    public final FrameLayout returnToOrderContainer;

    /**
     * Bound alongside viewPager but not linked to it here; any pairing of tabs and pages is left
     * to the caller.
     */
    public final TabLayout tlTypeToggle;

    /**
     * An androidx.appcompat Toolbar, separate from includedToolbar; both are looked up and both
     * must exist.
     */
    public final Toolbar toolbar;

    public final AppCompatImageView toolbarBg;

    public final MaterialTextView tvHeader;

    public final MaterialTextView tvSearch;

    public final ViewPager2 viewPager;

    /**
     * The parameters mirror the public fields one to one. Arguments are matched only by position,
     * and several share a type (three are AppCompatImageView), so a swapped pair would still
     * compile. When a view is added to the layout, the field, this list, the lookup in bind and
     * the constructor call each need the entry in the same position.
     */
    private OrderCatalogBinding(
        ConstraintLayout rootView,
        ActionBarBinding includedToolbar,
        AppCompatImageView btnBack,
        AppCompatImageView btnScan,
        AppCompatImageView btnSearch,
        ConstraintLayout clContainer,
        CollapsingToolbarLayout collapsingToolbar,
        ConstraintLayout defaultCatalogSearchContainer,
        MaterialButton mbtReturnToOrder,
        FrameLayout returnToOrderContainer,
        TabLayout tlTypeToggle,
        Toolbar toolbar,
        AppCompatImageView toolbarBg,
        MaterialTextView tvHeader,
        MaterialTextView tvSearch,
        ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.btnBack = btnBack;
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
        this.clContainer = clContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.defaultCatalogSearchContainer = defaultCatalogSearchContainer;
        this.mbtReturnToOrder = mbtReturnToOrder;
        this.returnToOrderContainer = returnToOrderContainer;
        this.tlTypeToggle = tlTypeToggle;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.tvHeader = tvHeader;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OrderCatalogBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so the throw after the block can name whichever
        // view was missing.
        int id;
        missingId: {
            id = ViewIds.actionBar;
            // The include is bound before any other lookup. If it is missing, the if body is
            // skipped and control drops to the throw with id still equal to ViewIds.actionBar.
            View actionBarView1 = ViewBindings.findChildViewById(rootView, id);
            if (actionBarView1 != null) {
                ActionBarBinding includedToolbar = ActionBarBinding.bind(actionBarView1);

                id = ViewIds.btnBack;
                // findChildViewById searches the root's children rather than the root itself. Its
                // generic result is cast to the declared type, so a view with the right ID but the
                // wrong class throws ClassCastException instead of reaching the missing-view
                // error.
                AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack == null) {
                    // For example, if btnBack is absent, id equals ViewIds.btnBack at this break,
                    // and none of the later lookups run.
                    break missingId;
                }

                id = ViewIds.btnScan;
                AppCompatImageView btnScan = ViewBindings.findChildViewById(rootView, id);
                if (btnScan == null) {
                    break missingId;
                }

                id = ViewIds.btnSearch;
                AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
                if (btnSearch == null) {
                    break missingId;
                }

                id = ViewIds.clContainer;
                ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
                if (clContainer == null) {
                    break missingId;
                }

                id = ViewIds.collapsingToolbar;
                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                if (collapsingToolbar == null) {
                    break missingId;
                }

                id = ViewIds.defaultCatalogSearchContainer;
                ConstraintLayout defaultCatalogSearchContainer = ViewBindings.findChildViewById(rootView, id);
                if (defaultCatalogSearchContainer == null) {
                    break missingId;
                }

                id = ViewIds.mbtReturnToOrder;
                MaterialButton mbtReturnToOrder = ViewBindings.findChildViewById(rootView, id);
                if (mbtReturnToOrder == null) {
                    break missingId;
                }

                id = ViewIds.returnToOrderContainer;
                FrameLayout returnToOrderContainer = ViewBindings.findChildViewById(rootView, id);
                if (returnToOrderContainer == null) {
                    break missingId;
                }

                id = ViewIds.tlTypeToggle;
                TabLayout tlTypeToggle = ViewBindings.findChildViewById(rootView, id);
                if (tlTypeToggle == null) {
                    break missingId;
                }

                id = ViewIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                id = ViewIds.toolbarBg;
                AppCompatImageView toolbarBg = ViewBindings.findChildViewById(rootView, id);
                if (toolbarBg == null) {
                    break missingId;
                }

                id = ViewIds.tvHeader;
                MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
                if (tvHeader == null) {
                    break missingId;
                }

                id = ViewIds.tvSearch;
                MaterialTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                if (tvSearch == null) {
                    break missingId;
                }

                id = ViewIds.viewPager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager == null) {
                    break missingId;
                }

                // Reached only when all fifteen lookups have succeeded; the cast also requires the
                // supplied root to be a ConstraintLayout.
                return new OrderCatalogBinding(
                        (ConstraintLayout) rootView,
                        includedToolbar,
                        btnBack,
                        btnScan,
                        btnSearch,
                        clContainer,
                        collapsingToolbar,
                        defaultCatalogSearchContainer,
                        mbtReturnToOrder,
                        returnToOrderContainer,
                        tlTypeToggle,
                        toolbar,
                        toolbarBg,
                        tvHeader,
                        tvSearch,
                        viewPager
                );
            }
        }

        // If, say, tvSearch were missing, every earlier view would already have been found, and
        // this message would end with the resource name for ViewIds.tvSearch.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


}
