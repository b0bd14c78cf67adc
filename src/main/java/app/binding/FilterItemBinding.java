/*
 * Wraps a layout made of one AppCompatCheckBox, which serves as both the root and the checkBox
 * field. inflate builds it from LayoutIds.item_filter, and bind only casts the given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FilterItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckBox rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    private FilterItemBinding(@NonNull AppCompatCheckBox rootView,
            @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the checkbox rather than parent, so bind receives the
        // checkbox. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // checkBox and rootView refer to the same view, so any change made through one shows on
        // the other.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

        return new FilterItemBinding((AppCompatCheckBox) rootView, checkBox);
    }
}
