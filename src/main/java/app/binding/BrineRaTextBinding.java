/*
 * Wraps a single MaterialTextView as a view binding whose root and only exposed field are the same
 * view; bind builds it from an existing view, and inflate builds it from the
 * item_special_banner_main_text layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;

public final class BrineRaTextBinding implements ViewBinding {
    // root
    private final MaterialTextView root;

    public final MaterialTextView text;

    private BrineRaTextBinding(
            MaterialTextView root, MaterialTextView text) {
        this.root = root;

        this.text = text;
    }

    @Override
    public MaterialTextView getRoot() {
        return this.root;
    }

    public static BrineRaTextBinding bind(View root) {
        
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the text view, so it is cast rather than searched for; a view of any
        // other type fails here with a ClassCastException.
        MaterialTextView text = (MaterialTextView) root;

        return new BrineRaTextBinding(
                
                
                text,
                
                
                text
        );
    }

    public static BrineRaTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.item_special_banner_main_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
