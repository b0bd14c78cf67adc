/*
 * Binds a tabbed screen rooted in a ConstraintLayout: an app bar, an included action bar, a
 * TabLayout and a ViewPager2. bind resolves these four in order, wraps the action bar in an
 * ActionBarBinding and throws a NullPointerException naming the first id it cannot find. Otherwise
 * it casts the root and builds the instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.di2.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionBarBinding toolbar;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    private TabsBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding toolbar,
            @NonNull AppBarLayout appBar, @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set, for the error message below.
        int id;
        missingId: {
            id = ViewIds.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

            id = ViewIds.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabsBinding((ConstraintLayout) rootView, toolbar, appBar, tabs, viewPager);
        }
        // id holds the failed lookup, e.g. viewPager when the other three views are present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
