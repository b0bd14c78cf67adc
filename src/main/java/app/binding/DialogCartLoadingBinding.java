/*
 * Wraps the inflated cart loading dialog layout, holding its root ConstraintLayout and its single
 * progress bar so callers reach the bar through a field. inflate builds the view tree and hands
 * its root to bind, which resolves the bar or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogCartLoadingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private DialogCartLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCartLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, so bind receives the ConstraintLayout. The parent still supplies layout
        // params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.dialog_cart_loading, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogCartLoadingBinding bind(@NonNull View rootView) {
        int id = ViewIds.pbLoading;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            return new DialogCartLoadingBinding((ConstraintLayout) rootView, progressBar);
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        // Reached only when pbLoading is absent. The message carries the resource name returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
