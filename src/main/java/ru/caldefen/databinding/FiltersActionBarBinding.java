/*
 * Holds direct references to the filters bar's three child views so callers skip repeated lookups.
 * bind walks the IDs in a fixed order, stops at the first one not found below the root and throws
 * with that ID's resource name. Otherwise it casts the root to ConstraintLayout and builds the
 * binding. There is no inflate here, so the bar is bound from a view already in a hierarchy, as
 * FragmentFiltersBinding.bind does.
 */
package ru.caldefen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.caldefen.R;

/**
 * Binding of the filters screen's bar (view_filters_action_bar): the close icon, the title and
 * the clear-all button.
 */
public final class FiltersActionBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView clearButton;

    public final TextView titleView;

    public final MaterialButton actionButton;

    private FiltersActionBarBinding(ConstraintLayout rootView, ImageView clearButton,
            TextView titleView, MaterialButton actionButton) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiltersActionBarBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, so after a break it still names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.clearButton;
            // findChildViewById searches below the root, not the root itself. A view with this ID
            // but another class throws ClassCastException at the assignment.
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new FiltersActionBarBinding((ConstraintLayout) rootView, clearButton, titleView,
                    actionButton);
        }
        // getResourceName gives the full package:id/name form, so the message points at the exact
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
