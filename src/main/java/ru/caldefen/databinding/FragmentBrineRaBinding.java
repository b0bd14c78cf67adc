/*
 * Wraps the banner page layout so code reaches its action bar, refresh layout and list as typed
 * fields. inflate creates the view tree from LayoutIds.fragment_special_banner and hands it to
 * bind. bind finds each required child in order, passes the action bar child to
 * ActionBarBinding.bind, and throws naming the first ID not found. Callers then use getRoot to
 * place or return the LinearLayout root.
 */
package ru.caldefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ActionBarBinding;
import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * Binding of the banner page (fragment_special_banner): the action bar with the back icon and the
 * page title, and the refreshable list of the page's blocks.
 */
public final class FragmentBrineRaBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ActionBarBinding actionBar;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recycler;

    private FragmentBrineRaBinding(LinearLayout rootView, ActionBarBinding actionBar,
            SwipeRefreshLayout swipeRefresh, RecyclerView recycler) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrineRaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params for
        // the root. Attaching, when requested, happens afterwards through addView and requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_special_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrineRaBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, with id still holding
        // the ID that failed.
        missingId: {
            id = ViewIds.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The action bar is bound as soon as it is found, before the remaining lookups, so
            // anything raised while binding it surfaces ahead of a missing refresh layout or list.
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.recycler;
            // Last lookup; reaching the constructor means all three IDs were found.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another type throws ClassCastException even after
            // every child was found.
            return new FragmentBrineRaBinding((LinearLayout) rootView, binding_actionBar, swipeRefresh,
                    recycler);
        }
        // Runs only after a break, and turns the numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
