/*
 * Binds one address search result row under a ConstraintLayout root: two guidelines, a radio icon,
 * and title and subtitle texts. inflate creates the row without attaching it, adds it to parent
 * only on request, and then calls bind. bind looks up the five children by ID in a fixed order,
 * casts each to its exact widget type, and stops at the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAddressItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final AppCompatImageView radioIcon;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    private SearchAddressItemBinding(ConstraintLayout rootView, Guideline endGuideline,
            Guideline startGuideline, AppCompatImageView radioIcon,
            MaterialTextView subtitleText, MaterialTextView titleText) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.radioIcon = radioIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchAddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, inflate still uses parent to build layout parameters but does
        // not add the row, so the returned view is the row itself. The row is added only when
        // asked.
        View root = inflater.inflate(LayoutIds.item_search_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchAddressItemBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            // Guidelines come first, then the icon and texts. id is refreshed before each lookup,
            // so the error reports the first view not found.
            id = ViewIds.glEnd;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            Guideline endGuideline = (Guideline) view;
            id = ViewIds.glStart;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            Guideline startGuideline = (Guideline) view;
            id = ViewIds.ivRadioIcon;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatImageView radioIcon = (AppCompatImageView) view;
            id = ViewIds.tvSubtitleAddress;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Titles and subtitles use MaterialTextView, so a plain TextView under these IDs fails
            // the cast with ClassCastException.
            MaterialTextView subtitleText = (MaterialTextView) view;
            id = ViewIds.tvTitleAddress;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            MaterialTextView titleText = (MaterialTextView) view;
            // Every child must exist for a binding to be returned; there are no optional views
            // here.
            return new SearchAddressItemBinding((ConstraintLayout) rootView, endGuideline, startGuideline, radioIcon, subtitleText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
