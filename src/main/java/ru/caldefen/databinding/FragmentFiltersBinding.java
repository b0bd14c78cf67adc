/*
 * Gives typed access to the product filters layout: the bar, the container of filter sections, the
 * apply button and the loading overlay. inflate builds fragment_filters and calls bind. bind looks
 * up four children in order, turns the bar and the overlay into nested bindings, and throws naming
 * the first ID it cannot find. The bar goes through FiltersActionBarBinding.bind, so a bar lacking
 * its close icon, title or clear button fails there with that child's name.
 */
package ru.caldefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.binding.LoadingBinding;
import ru.caldefen.R;

/**
 * Binding of the product filters screen (fragment_filters): the bar, the filter sections, the
 * apply button with the product count and the loading overlay.
 */
public final class FragmentFiltersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view; its getRoot returns the bar's ConstraintLayout.
     */
    public final FiltersActionBarBinding actionBar;

    public final LinearLayout llFilters;

    public final MaterialButton btnApplyFilters;

    /**
     * Also a nested binding, created from the overlay view found under clLoading.
     */
    public final LoadingBinding clLoading;

    private FragmentFiltersBinding(ConstraintLayout rootView, FiltersActionBarBinding actionBar,
            LinearLayout llFilters, MaterialButton btnApplyFilters, LoadingBinding clLoading) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.llFilters = llFilters;
        this.btnApplyFilters = btnApplyFilters;
        this.clLoading = clLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order decides which ID is reported when several are absent. For example,
            // with both llFilters and clLoading absent, only llFilters is named.
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Bound right after its lookup and before llFilters is searched, so a fault inside the
            // bar is reported first.
            FiltersActionBarBinding actionBarBinding = FiltersActionBarBinding.bind(actionBar);
            id = R.id.llFilters;
            LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
            if (llFilters == null) {
                break missingId;
            }
            id = R.id.btnApplyFilters;
            MaterialButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilters == null) {
                break missingId;
            }
            id = R.id.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            // The overlay is wrapped only after all four lookups have succeeded.
            LoadingBinding clLoadingBinding = LoadingBinding.bind(clLoading);
            // A ConstraintLayout root is required; the cast throws ClassCastException otherwise.
            return new FragmentFiltersBinding((ConstraintLayout) rootView, actionBarBinding,
                    llFilters, btnApplyFilters, clLoadingBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
