/*
 * Wraps the saved-cards subtitle item, whose root is itself a MaterialTextView and which has no
 * named children. inflate creates it from LayoutIds.item_saved_cards_subtitle and optionally
 * attaches it; bind checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class SavedCardsSubtitleBinding implements ViewBinding {
    private final MaterialTextView rootView;

    private SavedCardsSubtitleBinding(MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public MaterialTextView getRoot() {
        return this.rootView;
    }

    public static SavedCardsSubtitleBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.item_saved_cards_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SavedCardsSubtitleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the only view exposed, so callers reach the subtitle through getRoot(). A
        // root that is not a MaterialTextView throws ClassCastException here.
        return new SavedCardsSubtitleBinding((MaterialTextView) rootView);
    }
}
