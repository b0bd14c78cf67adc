/*
 * Binds the date picker screen: a toolbar, two RecyclerViews for dates and intervals, a continue
 * button with its Group, a loading overlay and a divider. bind looks up each id under the root in
 * order. The two included layouts, the loading overlay and the action bar, are found as plain
 * Views and then wrapped in their own binding classes, so callers reach their children through
 * loadingLayout and actionBarLayout. Any missing id stops the walk and throws with that id's name.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;

public final class DatePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View backgroundView;

    public final MaterialButton continueButton;

    /**
     * Binding for the included loading layout, built from the clLoading view rather than looked up
     * directly.
     */
    public final EmptyLayoutBinding loadingLayout;

    /**
     * A ConstraintLayout Group; setting its visibility applies to every view it references.
     */
    public final Group continueGroup;

    public final ToolbarBackTitleBinding actionBarLayout;

    public final RecyclerView datesList;

    public final RecyclerView intervalsList;

    public final View divider;

    private DatePickerBinding(ConstraintLayout rootView, View backgroundView,
            MaterialButton continueButton, EmptyLayoutBinding loadingLayout,
            Group continueGroup, ToolbarBackTitleBinding actionBarLayout,
            RecyclerView datesList, RecyclerView intervalsList, View divider) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.continueButton = continueButton;
        this.loadingLayout = loadingLayout;
        this.continueGroup = continueGroup;
        this.actionBarLayout = actionBarLayout;
        this.datesList = datesList;
        this.intervalsList = intervalsList;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DatePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.bottomBarBackground;
            View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarBackground == null) {
                break missingId;
            }
            id = ViewIds.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = ViewIds.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            // Wrapped only after the null check above, so the nested bind always receives a real
            // view.
            EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);
            id = ViewIds.groupBtnContinue;
            Group groupBtnContinue = ViewBindings.findChildViewById(rootView, id);
            if (groupBtnContinue == null) {
                break missingId;
            }
            id = ViewIds.includeActionBar;
            View includeActionBar = ViewBindings.findChildViewById(rootView, id);
            if (includeActionBar == null) {
                break missingId;
            }
            // Same pattern as the loading layout: the included toolbar is wrapped once it is
            // found.
            ToolbarBackTitleBinding actionBarLayout = ToolbarBackTitleBinding.bind(includeActionBar);
            id = ViewIds.rvDates;
            RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
            if (rvDates == null) {
                break missingId;
            }
            id = ViewIds.rvIntervals;
            RecyclerView rvIntervals = ViewBindings.findChildViewById(rootView, id);
            if (rvIntervals == null) {
                break missingId;
            }
            id = ViewIds.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }
            // The root is cast only here, after all eight lookups have succeeded.
            return new DatePickerBinding((ConstraintLayout) rootView, bottomBarBackground, btnContinue, loadingLayout,
                    groupBtnContinue, actionBarLayout, rvDates, rvIntervals, vDivider);
        }
        // Only a break reaches this line. id then holds the first id whose lookup returned null,
        // checked in this order: bottom bar background, continue button, loading layout, group,
        // action bar, dates list, intervals list, divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
