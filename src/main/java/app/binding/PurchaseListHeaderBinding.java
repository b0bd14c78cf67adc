/*
 * Binds a ConstraintLayout header root to four image views and one text view, found by id in the
 * order add-to-list, back, favorite, share, title. bind builds the binding only when all five are
 * present; otherwise the id that failed is named in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class PurchaseListHeaderBinding implements ViewBinding {

    @NonNull
    public static PurchaseListHeaderBinding bind(@NonNull View view) {
        // ivAddToPurchaseList is overwritten with each next id before its lookup, so at the throw
        // it holds the id that was not found. With only ivShare absent, the message carries the
        // resource name of ViewIds.ivShare.
        int ivAddToPurchaseList = ViewIds.ivAddToPurchaseList;
        AppCompatImageView addToPurchaseListView = (AppCompatImageView) ViewBindings.findChildViewById(view, ivAddToPurchaseList);
        if (addToPurchaseListView != null) {
            ivAddToPurchaseList = ViewIds.ivBack;
            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(view, ivAddToPurchaseList);
            if (backView != null) {
                ivAddToPurchaseList = ViewIds.ivFavorite;
                AppCompatImageView favoriteView = (AppCompatImageView) ViewBindings.findChildViewById(view, ivAddToPurchaseList);
                if (favoriteView != null) {
                    ivAddToPurchaseList = ViewIds.ivShare;
                    AppCompatImageView shareView = (AppCompatImageView) ViewBindings.findChildViewById(view, ivAddToPurchaseList);
                    if (shareView != null) {
                        ivAddToPurchaseList = ViewIds.tvTitle;
                        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, ivAddToPurchaseList);
                        if (titleView != null) {
                            // The root cast sits only on this success path, so the root's type is
                            // checked only after all five children are found.
                            return new PurchaseListHeaderBinding((ConstraintLayout) view, addToPurchaseListView, backView, favoriteView, shareView, titleView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(ivAddToPurchaseList);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Constructor parameter names end in View while the fields drop that suffix; for example,
     * addToPurchaseListView is stored as addToPurchaseList.
     */
    private PurchaseListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addToPurchaseListView, @NonNull AppCompatImageView backView, @NonNull AppCompatImageView favoriteView, @NonNull AppCompatImageView shareView, @NonNull MaterialTextView titleView) {
        this.rootView = rootView;
        this.addToPurchaseList = addToPurchaseListView;
        this.back = backView;
        this.favorite = favoriteView;
        this.share = shareView;
        this.title = titleView;
    }

    @NonNull
    public final AppCompatImageView addToPurchaseList;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView favorite;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the header root that bind cast, the single view this binding stands for.
        return rootView;
    }
}
