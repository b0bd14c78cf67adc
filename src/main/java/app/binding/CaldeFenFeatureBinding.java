/*
 * Creates or wraps a single CaldeFenFeature view and does no child lookups; inflate builds the
 * view from a layout resource and hands it to bind, which only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import ru.caldefen.presentation.view.caldefen.CaldeFenFeature;

/**
 * Binding whose root is itself the CaldeFenFeature view, so root and featureView refer to the same
 * object.
 */
public final class CaldeFenFeatureBinding implements ViewBinding {
    private final CaldeFenFeature root;
    public final CaldeFenFeature featureView;

    private CaldeFenFeatureBinding(
            @NonNull CaldeFenFeature root,
            @NonNull CaldeFenFeature featureView
    ) {
        this.root = root;
        this.featureView = featureView;
    }

    @NonNull
    public static CaldeFenFeatureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with false lets the inflater size the view with the parent's layout
        // params without attaching it; attaching happens below only on request, so parent must be
        // non-null when attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.item_my_spar_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaldeFenFeatureBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a CaldeFenFeature; any other type gives a ClassCastException.
        CaldeFenFeature featureView = (CaldeFenFeature) rootView;
        return new CaldeFenFeatureBinding(featureView, featureView);
    }

    @NonNull
    @Override
    public CaldeFenFeature getRoot() {
        return root;
    }
}
