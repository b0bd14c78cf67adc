/*
 * Exposes every view the product list screen touches as a typed final field, from the collapsing
 * header down to the return-to-order button. inflate builds fragment_product_list and passes it to
 * bind. bind looks up 18 children in a fixed order, taking the appBar and toolbarContainer IDs
 * from R.id and the rest from ViewIds, and throws naming the first one absent. Only when all are
 * found does it cast the root to CoordinatorLayout and call the constructor, whose parameter order
 * must match the argument list in bind.
 */
package ru.caldefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import ru.caldefen.R;

/**
 * Binding of the product list screen (fragment_product_list): the collapsing header with banner,
 * title and toolbar icons, the sub-category row, the sort and list-type controls, the refreshable
 * product list and the return-to-order button.
 */
public final class FragmentProductListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the CoordinatorLayout that the cast
     * in bind produced.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView ivBanner;

    public final LinearLayout headerContainer;

    public final TextView tvTitle;

    public final TextView tvSectionDescription;

    public final LinearLayout toolbarContainer;

    public final ImageView ivBack;

    public final ImageView ivFunctionalIcon;

    public final ImageView ivFilters;

    public final RecyclerView rvSubCategory;

    public final LinearLayout llSortPrice;

    public final TextView tvSortPrice;

    public final ImageView ivListType;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView rvAvailableProducts;

    public final TextView tvNoProducts;

    public final FrameLayout returnToOrderContainer;

    public final MaterialButton mbtReturnToOrder;

    /**
     * Arguments are positional, and several neighbours share a type, such as tvTitle and
     * tvSectionDescription, or ivBack, ivFunctionalIcon and ivFilters. Swapping two of them in
     * bind would still compile but store the wrong view in each field.
     */
    private FragmentProductListBinding(CoordinatorLayout rootView,
            AppBarLayout appBar,
            ImageView ivBanner,
            LinearLayout headerContainer,
            TextView tvTitle,
            TextView tvSectionDescription,
            LinearLayout toolbarContainer,
            ImageView ivBack,
            ImageView ivFunctionalIcon,
            ImageView ivFilters,
            RecyclerView rvSubCategory,
            LinearLayout llSortPrice,
            TextView tvSortPrice,
            ImageView ivListType,
            SwipeRefreshLayout swipeRefresh,
            RecyclerView rvAvailableProducts,
            TextView tvNoProducts,
            FrameLayout returnToOrderContainer,
            MaterialButton mbtReturnToOrder) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivBanner = ivBanner;
        this.headerContainer = headerContainer;
        this.tvTitle = tvTitle;
        this.tvSectionDescription = tvSectionDescription;
        this.toolbarContainer = toolbarContainer;
        this.ivBack = ivBack;
        this.ivFunctionalIcon = ivFunctionalIcon;
        this.ivFilters = ivFilters;
        this.rvSubCategory = rvSubCategory;
        this.llSortPrice = llSortPrice;
        this.tvSortPrice = tvSortPrice;
        this.ivListType = ivListType;
        this.swipeRefresh = swipeRefresh;
        this.rvAvailableProducts = rvAvailableProducts;
        this.tvNoProducts = tvNoProducts;
        this.returnToOrderContainer = returnToOrderContainer;
        this.mbtReturnToOrder = mbtReturnToOrder;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. The later addView attaches only
        // when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductListBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress; the throw below relies on it to name the
        // missing view.
        int id;
        missingId:
        {
            // findChildViewById searches below the root, not the root itself, so the root view can
            // never satisfy any of these lookups.
            id = R.id.appBar;
            // The result type comes from the assignment, so a view with this ID but another class
            // fails with ClassCastException instead of returning null.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // From here most IDs come from ViewIds, while toolbarContainer again uses R.id. Every
            // ID must match one in the inflated layout, or its lookup returns null and bind fails.
            id = ViewIds.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }
            id = ViewIds.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = ViewIds.tvSectionDescription;
            TextView tvSectionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDescription == null) {
                break missingId;
            }
            id = R.id.toolbarContainer;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ViewIds.ivFunctionalIcon;
            ImageView ivFunctionalIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionalIcon == null) {
                break missingId;
            }
            id = ViewIds.ivFilters;
            ImageView ivFilters = ViewBindings.findChildViewById(rootView, id);
            if (ivFilters == null) {
                break missingId;
            }
            id = ViewIds.rvSubCategory;
            RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvSubCategory == null) {
                break missingId;
            }
            id = ViewIds.llSortPrice;
            LinearLayout llSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSortPrice == null) {
                break missingId;
            }
            id = ViewIds.tvSortPrice;
            TextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSortPrice == null) {
                break missingId;
            }
            id = ViewIds.ivListType;
            ImageView ivListType = ViewBindings.findChildViewById(rootView, id);
            if (ivListType == null) {
                break missingId;
            }
            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = ViewIds.rvAvailableProducts;
            RecyclerView rvAvailableProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvAvailableProducts == null) {
                break missingId;
            }
            // The empty-state text is required just like the list itself, so a layout without it
            // cannot be bound.
            id = ViewIds.tvNoProducts;
            TextView tvNoProducts = ViewBindings.findChildViewById(rootView, id);
            if (tvNoProducts == null) {
                break missingId;
            }
            id = ViewIds.returnToOrderContainer;
            FrameLayout returnToOrderContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnToOrderContainer == null) {
                break missingId;
            }
            // Last lookup; passing it means all 18 children were found.
            id = ViewIds.mbtReturnToOrder;
            MaterialButton mbtReturnToOrder = ViewBindings.findChildViewById(rootView, id);
            if (mbtReturnToOrder == null) {
                break missingId;
            }
            // Cast to CoordinatorLayout; a different root type throws ClassCastException even
            // though every child was found.
            return new FragmentProductListBinding((CoordinatorLayout) rootView,
                    appBar,
                    ivBanner,
                    headerContainer,
                    tvTitle,
                    tvSectionDescription,
                    toolbarContainer,
                    ivBack,
                    ivFunctionalIcon,
                    ivFilters,
                    rvSubCategory,
                    llSortPrice,
                    tvSortPrice,
                    ivListType,
                    swipeRefresh,
                    rvAvailableProducts,
                    tvNoProducts,
                    returnToOrderContainer,
                    mbtReturnToOrder);
        }
        // Builds the message from id as it stood at the break. For example, an absent tvSortPrice
        // is reported by its full resource name, and the views after it in the order are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
