/*
 * Binds a popup header layout rooted in a LinearLayout to four text views: subtitle, subtitle
 * text, text and title. inflate creates it without attaching, adds it to the parent only on
 * request, and returns the binding that bind builds over the new root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupTitlesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialTextView subtitle;
    public final MaterialTextView subtitleText;
    public final MaterialTextView text;
    public final MaterialTextView title;

    private PopupTitlesBinding(LinearLayout rootView, MaterialTextView subtitle, MaterialTextView subtitleText, MaterialTextView text, MaterialTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.text = text;
        this.title = title;
    }

    /**
     * Looks up tvSubtitle, tvSubtitleText, tvText and tvTitle in that order; the first null leaves
     * id at that view's ID. For example, a missing tvText throws with its resource name and
     * tvTitle is never searched. The root is cast to LinearLayout, so any other root type throws
     * ClassCastException.
     */
    public static PopupTitlesBinding bind(View rootView) {
        int id;
        id = ViewIds.tvSubtitle;
        MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = ViewIds.tvSubtitleText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.tvText;
                MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = ViewIds.tvTitle;
                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new PopupTitlesBinding((LinearLayout) rootView, subtitle, subtitleText, text, title);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PopupTitlesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params while
        // leaving attachment to the flag. A true flag with a null parent throws on addView.
        View root = inflater.inflate(LayoutIds.view_popup_titles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PopupTitlesBinding.bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
