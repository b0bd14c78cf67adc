/*
 * Wraps a layout made of a single MaterialTextView, which serves as both the root and textView.
 * inflate builds it from LayoutIds.item_special_banner_header_one and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class BrineRaHeaderBinding implements ViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView textView;

    private BrineRaHeaderBinding(@NonNull MaterialTextView rootView,
            @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BrineRaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the text view itself, which bind casts. A
        // true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(LayoutIds.item_special_banner_header_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrineRaHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed, since textView and rootView are the same object. A root of
        // any other type fails this cast with ClassCastException.
        MaterialTextView textView = (MaterialTextView) rootView;

        return new BrineRaHeaderBinding((MaterialTextView) rootView, textView);
    }
}
