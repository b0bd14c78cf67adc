/*
 * Binds a saved cards screen made of an action bar, a loading block and a list of saved card info
 * under a ConstraintLayout root. It only binds an existing view. bind finds the three parts by ID
 * in that order and passes the first two to their own binding types.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedCardsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarBinding actionBarLayout;

    public final LoadingBinding loadingLayout;

    public final RecyclerView savedCardsList;

    private SavedCardsBinding(ConstraintLayout rootView, ActionBarBinding actionBarLayout,
            LoadingBinding loadingLayout, RecyclerView savedCardsList) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.loadingLayout = loadingLayout;
        this.savedCardsList = savedCardsList;
    }

    public static SavedCardsBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            // If any lookup returns null, the break skips to the throw with id still holding that
            // lookup's ID. The message then names it through the view's resources.
            id = ViewIds.actionBar;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ActionBarBinding actionBarLayout = ActionBarBinding.bind(view);
            id = ViewIds.clLoading;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            LoadingBinding loadingLayout = LoadingBinding.bind(view);
            id = ViewIds.rvSavedCardInfo;
            // The RecyclerView type is inferred from the generic lookup, so a different view under
            // this ID throws ClassCastException at this assignment.
            RecyclerView savedCardsList = ViewBindings.findChildViewById(rootView, id);
            if (savedCardsList == null) {
                break missingId;
            }
            return new SavedCardsBinding((ConstraintLayout) rootView, actionBarLayout, loadingLayout, savedCardsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
