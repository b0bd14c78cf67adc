/*
 * Binds a rating screen rooted in a ConstraintLayout: a header bar, a list, a separator, a rate
 * button with its group and a loading overlay. bind looks each child up by id in field order and
 * wraps the header and loading containers in their own binding classes. It throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderBinding rateToolbar;

    @NonNull
    public final MaterialButton btnRate;

    @NonNull
    public final EmptyLayoutBinding loadingLayout;

    @NonNull
    public final Group groupBtnRate;

    @NonNull
    public final RecyclerView rvRate;

    @NonNull
    public final View separator;

    private RateBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding rateToolbar,
            @NonNull MaterialButton btnRate, @NonNull EmptyLayoutBinding loadingLayout,
            @NonNull Group groupBtnRate, @NonNull RecyclerView rvRate, @NonNull View separator) {
        this.rootView = rootView;
        this.rateToolbar = rateToolbar;
        this.btnRate = btnRate;
        this.loadingLayout = loadingLayout;
        this.groupBtnRate = groupBtnRate;
        this.rvRate = rvRate;
        this.separator = separator;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set, for the error message below.
        int id;
        missingId: {
            id = ViewIds.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Runs before btnRate is checked, so whatever HeaderBinding.bind does has already
            // happened even when a later lookup then fails.
            HeaderBinding rateToolbar = HeaderBinding.bind(actionBar);

            id = ViewIds.btnRate;
            MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = ViewIds.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);

            id = ViewIds.groupBtnRate;
            Group groupBtnRate = ViewBindings.findChildViewById(rootView, id);
            if (groupBtnRate == null) {
                break missingId;
            }

            id = ViewIds.rvRate;
            RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
            if (rvRate == null) {
                break missingId;
            }

            id = ViewIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new RateBinding((ConstraintLayout) rootView, rateToolbar, btnRate, loadingLayout,
                    groupBtnRate, rvRate, separator);
        }
        // id still holds the lookup that failed, e.g. groupBtnRate when every view up to clLoading
        // exists but the group does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
