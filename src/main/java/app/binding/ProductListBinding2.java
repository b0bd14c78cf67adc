/*
 * Maps the child views of a product list layout, whose root must be a CoordinatorLayout, onto
 * typed public fields so callers reach each view without repeated ID searches. The caller passes
 * an already inflated hierarchy to bind, which looks up 24 IDs in a fixed order with
 * ViewBindings.findChildViewById, each lookup nested inside the success of the one before. The
 * first null lookup ends the chain, and the ID still held in viewId names the missing view in a
 * NullPointerException. Once every lookup succeeds, the private constructor stores the references,
 * and getRoot hands back the root that the rest of the screen code attaches or inspects.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class representing the UI components of the product list screen.
 */
public final class ProductListBinding2 implements ViewBinding {
    /**
     * Holds rootView cast to CoordinatorLayout; it is the same object as the coordinatorLayout
     * field, because bind casts the one rootView for both.
     */
    private final CoordinatorLayout root;
    /**
     * Filled from the first lookup in bind, so a layout without this ID fails immediately and the
     * error message names the app bar ID.
     */
    public final AppBarLayout appBar;
    public final ConstraintLayout toolbarContainer;
    /**
     * Not found by ID: bind casts rootView itself into this field, so it always equals root, and a
     * root of any other type stops bind with a ClassCastException rather than the missing-view
     * message.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout bannerContainer;
    /**
     * Guidelines are looked up like any other view, so this field is set only when the layout
     * gives the guideline this ID.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ConstraintLayout headerContainer;
    /**
     * Typed as plain View, so whatever widget class carries this ID satisfies the lookup without
     * any cast failure.
     */
    public final View headerDivider;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivBanner;
    public final AppCompatImageView ivFilters;
    public final AppCompatImageView ivFunctionalIcon;
    public final AppCompatImageView ivListType;
    public final AppCompatImageView ivSortPrice;
    public final LinearLayout llSortPrice;
    /**
     * Bound from the mbtReturnToOrder ID; the field name and the ID differ, so search by the ID
     * when tracing this button in the layout.
     */
    public final MaterialButton returnToOrderButton;
    public final FrameLayout returnToOrderContainer;
    /**
     * Bound from the rvAvailableProducts ID.
     */
    public final RecyclerView availableProductsList;
    /**
     * Bound from the rvSubCategory ID through a local variable named categoryList inside bind.
     */
    public final RecyclerView subCategoryList;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Declared as the androidx.appcompat Toolbar, so the cast at the call site accepts that class
     * or any subclass placed under this ID.
     */
    public final Toolbar toolbar;
    public final MaterialTextView tvNoProducts;
    public final MaterialTextView tvSectionDescription;
    public final MaterialTextView tvSortPrice;
    public final MaterialTextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance and every stored view has already been
     * checked for null. Many parameters share a type (six AppCompatImageView, four
     * MaterialTextView, two RecyclerView, two FrameLayout, two ConstraintLayout), so swapping two
     * arguments in bind still compiles but wires the wrong views to fields.
     */
    private ProductListBinding2(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            ConstraintLayout toolbarContainer,
            CoordinatorLayout coordinatorLayout,
            FrameLayout bannerContainer,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            ConstraintLayout headerContainer,
            View headerDivider,
            AppCompatImageView ivBack,
            AppCompatImageView ivBanner,
            AppCompatImageView ivFilters,
            AppCompatImageView ivFunctionalIcon,
            AppCompatImageView ivListType,
            AppCompatImageView ivSortPrice,
            LinearLayout llSortPrice,
            MaterialButton returnToOrderButton,
            FrameLayout returnToOrderContainer,
            RecyclerView availableProductsList,
            RecyclerView subCategoryList,
            SwipeRefreshLayout swipeRefresh,
            Toolbar toolbar,
            MaterialTextView tvNoProducts,
            MaterialTextView tvSectionDescription,
            MaterialTextView tvSortPrice,
            MaterialTextView tvTitle
    ) {
        // The root and coordinatorLayout parameters receive the same instance from bind, so the
        // two fields never differ.
        this.root = rootView;
        // The parameter name appBarLayout and the field name appBar differ; the assignment is one
        // to one.
        this.appBar = appBarLayout;
        this.toolbarContainer = toolbarContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.bannerContainer = bannerContainer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.headerContainer = headerContainer;
        this.headerDivider = headerDivider;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivFilters = ivFilters;
        this.ivFunctionalIcon = ivFunctionalIcon;
        this.ivListType = ivListType;
        this.ivSortPrice = ivSortPrice;
        this.llSortPrice = llSortPrice;
        this.returnToOrderButton = returnToOrderButton;
        this.returnToOrderContainer = returnToOrderContainer;
        this.availableProductsList = availableProductsList;
        // Receives the categoryList local from bind, which was found by the rvSubCategory ID.
        this.subCategoryList = subCategoryList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvNoProducts = tvNoProducts;
        this.tvSectionDescription = tvSectionDescription;
        this.tvSortPrice = tvSortPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an existing view hierarchy to this binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code ProductListBinding2}.
     * @throws NullPointerException if any required view is missing.
     */
    public static ProductListBinding2 bind(View rootView) {
        // Maps views dynamically using their resource ID.
        int viewId = ViewIds.appBarLayout;
        // findChildViewById searches the descendants of rootView and returns null when the ID is
        // absent; its generic result is cast to the declared variable type here, so a view with
        // the right ID but an unrelated class throws ClassCastException instead of reaching the
        // null check.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (appBarLayout != null) {
            // viewId is overwritten just before each lookup so that, if that lookup returns null,
            // control falls out of every nested block with viewId still naming the failed ID.
            // Example: when the app bar and toolbar container are found but flBannerContainer is
            // not, viewId equals flBannerContainer when the error message is built.
            viewId = ViewIds.clToolbarContainer;
            ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (toolbarContainer != null) {
                // No lookup happens here, so viewId keeps the toolbar container ID; the cast runs
                // only after the first two lookups succeed, so a wrong root type is reported only
                // for layouts that contain both of those views.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                viewId = ViewIds.flBannerContainer;
                FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, viewId);
                if (bannerContainer != null) {
                    // The end and start guidelines are looked up in that order, so a layout
                    // lacking both reports glEnd.
                    viewId = ViewIds.glEnd;
                    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, viewId);
                    if (guidelineEnd != null) {
                        viewId = ViewIds.glStart;
                        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, viewId);
                        if (guidelineStart != null) {
                            viewId = ViewIds.headerContainer;
                            ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, viewId);
                            if (headerContainer != null) {
                                // Because the variable is a plain View, this lookup can fail only
                                // by returning null, never by a cast.
                                viewId = ViewIds.headerDivider;
                                View headerDivider = ViewBindings.findChildViewById(rootView, viewId);
                                if (headerDivider != null) {
                                    viewId = ViewIds.ivBack;
                                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, viewId);
                                    if (ivBack != null) {
                                        // The six image lookups from here through ivSortPrice run
                                        // in a fixed order; when several are absent, only the
                                        // first absent one in this order appears in the error.
                                        viewId = ViewIds.ivBanner;
                                        AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, viewId);
                                        if (ivBanner != null) {
                                            viewId = ViewIds.ivFilters;
                                            AppCompatImageView ivFilters = ViewBindings.findChildViewById(rootView, viewId);
                                            if (ivFilters != null) {
                                                viewId = ViewIds.ivFunctionalIcon;
                                                AppCompatImageView ivFunctionalIcon = ViewBindings.findChildViewById(rootView, viewId);
                                                if (ivFunctionalIcon != null) {
                                                    viewId = ViewIds.ivListType;
                                                    AppCompatImageView ivListType = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (ivListType != null) {
                                                        viewId = ViewIds.ivSortPrice;
                                                        AppCompatImageView ivSortPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (ivSortPrice != null) {
                                                            // The sort price row is checked as a LinearLayout,
                                                            // so changing its widget class in the layout
                                                            // requires changing this type and the field to
                                                            // match.
                                                            viewId = ViewIds.llSortPrice;
                                                            LinearLayout llSortPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (llSortPrice != null) {
                                                                // The button is checked before its FrameLayout
                                                                // container, so a layout missing both reports
                                                                // mbtReturnToOrder.
                                                                viewId = ViewIds.mbtReturnToOrder;
                                                                MaterialButton returnToOrderButton = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (returnToOrderButton != null) {
                                                                    viewId = ViewIds.returnToOrderContainer;
                                                                    FrameLayout returnToOrderContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (returnToOrderContainer != null) {
                                                                        // The two RecyclerView lookups share a type, so
                                                                        // their order here and in the constructor call must
                                                                        // stay matched to keep each list in its own field.
                                                                        viewId = ViewIds.rvAvailableProducts;
                                                                        RecyclerView availableProductsList = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (availableProductsList != null) {
                                                                            viewId = ViewIds.rvSubCategory;
                                                                            RecyclerView categoryList = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (categoryList != null) {
                                                                                // SwipeRefreshLayout is found by ID like the other
                                                                                // views, not assumed to be the root.
                                                                                viewId = ViewIds.swipeRefresh;
                                                                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (swipeRefresh != null) {
                                                                                    viewId = ViewIds.toolbar;
                                                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (toolbar != null) {
                                                                                        // The four text views from here to tvTitle close the
                                                                                        // chain; all must exist before bind can return.
                                                                                        viewId = ViewIds.tvNoProducts;
                                                                                        MaterialTextView tvNoProducts = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (tvNoProducts != null) {
                                                                                            viewId = ViewIds.tvSectionDescription;
                                                                                            MaterialTextView tvSectionDescription = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (tvSectionDescription != null) {
                                                                                                viewId = ViewIds.tvSortPrice;
                                                                                                MaterialTextView tvSortPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvSortPrice != null) {
                                                                                                    // tvTitle is the 24th and last ID lookup; only when
                                                                                                    // it is found does bind reach the constructor, so an
                                                                                                    // absent title is the last failure that can be
                                                                                                    // reported.
                                                                                                    viewId = ViewIds.tvTitle;
                                                                                                    MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    // The constructor gets rootView cast again for root
                                                                                                    // and the earlier coordinatorLayout cast for its own
                                                                                                    // field, giving both the same reference.
                                                                                                    if (tvTitle != null) {
                                                                                                        // Returns a new binding instance with all mapped views.
                                                                                                        return new ProductListBinding2(
                                                                                                                (CoordinatorLayout) rootView,
                                                                                                                appBarLayout,
                                                                                                                toolbarContainer,
                                                                                                                coordinatorLayout,
                                                                                                                bannerContainer,
                                                                                                                guidelineEnd,
                                                                                                                guidelineStart,
                                                                                                                headerContainer,
                                                                                                                headerDivider,
                                                                                                                ivBack,
                                                                                                                ivBanner,
                                                                                                                ivFilters,
                                                                                                                ivFunctionalIcon,
                                                                                                                ivListType,
                                                                                                                ivSortPrice,
                                                                                                                llSortPrice,
                                                                                                                returnToOrderButton,
                                                                                                                returnToOrderContainer,
                                                                                                                availableProductsList,
                                                                                                                categoryList,
                                                                                                                swipeRefresh,
                                                                                                                toolbar,
                                                                                                                tvNoProducts,
                                                                                                                tvSectionDescription,
                                                                                                                tvSortPrice,
                                                                                                                tvTitle
                                                                                                        );
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws an exception if mapping fails.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The exception type is NullPointerException whichever view was absent, and
        // getResourceName turns the int ID into its full resource name for the message; only the
        // first missing ID is reported even when several views are absent.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Retrieves the root view of the product list layout.
     *
     * @return The root {@link CoordinatorLayout}.
     */
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the reference set once in the constructor, the same instance as the
        // coordinatorLayout field.
        return root;
    }

}
