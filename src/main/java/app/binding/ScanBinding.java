/*
 * Binds a layout with a ConstraintLayout root holding three image views and one text view; bind
 * finds them in a fixed order and throws naming the first id not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanBinding implements ViewBinding {
    private final ConstraintLayout root;
    
    public final AppCompatImageView btnScan;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivProfile;
    public final AppCompatTextView tvSearch;

    /**
     * The parameters carry no nullness annotations, but bind calls this constructor only after
     * every lookup returned non-null.
     */
    private ScanBinding(
            ConstraintLayout root,
            AppCompatImageView btnScan,
            AppCompatImageView ivBack,
            AppCompatImageView ivProfile,
            AppCompatTextView tvSearch) {
        this.root = root;
        this.btnScan = btnScan;
        this.ivBack = ivBack;
        this.ivProfile = ivProfile;
        this.tvSearch = tvSearch;
    }

    public static ScanBinding bind(View rootView) {
        int id;
        id = ViewIds.btnScan;
        // btnScan is read as an AppCompatImageView, so the view under that id must be of that
        // class for the cast to succeed.
        AppCompatImageView btnScan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnScan != null) {
            id = ViewIds.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = ViewIds.ivProfile;
                AppCompatImageView ivProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivProfile != null) {
                    id = ViewIds.tvSearch;
                    AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSearch != null) {
                        return new ScanBinding((ConstraintLayout) rootView, btnScan, ivBack, ivProfile, tvSearch);
                    }
                }
            }
        }
        // id holds the last id tried; for example, if ivProfile is missing, tvSearch is never
        // looked up and the message names ivProfile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
