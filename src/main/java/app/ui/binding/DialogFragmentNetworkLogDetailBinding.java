/*
 * Binds the network log detail dialog layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which resolves ten child views by id in a fixed order and reuses the
 * root LinearLayout itself as contentLayout. The first lookup that returns null ends the labeled
 * block, leaving id at the failing resource, and bind throws a NullPointerException naming it.
 * When bind returns, every field holds a non-null view, and rootView and contentLayout refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.qualevan.beagle.core.view.ChildRecyclerView;
import com.qualevan.beagle.core.view.TolerantHorizontalScrollView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentNetworkLogDetailBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout; both come from the root passed to bind.
     */
    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialCheckBox caseSensitiveCheckbox;

    public final TolerantHorizontalScrollView horizontalScrollView;

    public final FrameLayout frameLayout;

    /**
     * Taken from the root itself rather than found by id.
     */
    public final LinearLayout contentLayout;

    public final MaterialTextView longestTextView;

    public final MaterialTextView matchCounter;

    public final CircularProgressIndicator progressBar;

    public final ChildRecyclerView recyclerView;

    public final EditText searchQuery;

    public final MaterialToolbar toolbar;

    private DialogFragmentNetworkLogDetailBinding(LinearLayout rootView, AppBarLayout appBar,
            MaterialCheckBox caseSensitiveCheckbox,
            TolerantHorizontalScrollView horizontalScrollView, FrameLayout frameLayout,
            LinearLayout contentLayout, MaterialTextView longestTextView,
            MaterialTextView matchCounter, CircularProgressIndicator progressBar,
            ChildRecyclerView recyclerView, EditText searchQuery, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.caseSensitiveCheckbox = caseSensitiveCheckbox;
        this.horizontalScrollView = horizontalScrollView;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.longestTextView = longestTextView;
        this.matchCounter = matchCounter;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchQuery = searchQuery;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentNetworkLogDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; adding the view happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.beagle_dialog_fragment_network_log_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentNetworkLogDetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the view that was
        // missing.
        int id;
        // Each null result breaks out of this block to the error path after it; the return inside
        // runs only when all ten lookups succeed.
        missingId: {
            id = ViewIds.beagle_app_bar;
            // The cast runs before the null check, so a view with this id but of another type
            // throws ClassCastException instead of the missing-id error.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.beagle_case_sensitive_checkbox;
            MaterialCheckBox caseSensitiveCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (caseSensitiveCheckbox == null) {
                break missingId;
            }

            id = ViewIds.beagle_child_horizontal_scroll_view;
            TolerantHorizontalScrollView horizontalScrollView = (TolerantHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = ViewIds.beagle_frame_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root doubles as contentLayout, so a root that is not a LinearLayout fails here
            // with ClassCastException, not with the missing-id message.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.beagle_longest_text_view;
            MaterialTextView longestTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (longestTextView == null) {
                break missingId;
            }

            id = ViewIds.beagle_match_counter;
            MaterialTextView matchCounter = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (matchCounter == null) {
                break missingId;
            }

            id = ViewIds.beagle_progress_bar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.beagle_recycler_view;
            ChildRecyclerView recyclerView = (ChildRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.beagle_search_query;
            EditText searchQuery = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchQuery == null) {
                break missingId;
            }

            id = ViewIds.beagle_toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again for the root field, which yields the same object already
            // stored as contentLayout.
            return new DialogFragmentNetworkLogDetailBinding((LinearLayout) rootView, appBar,
                    caseSensitiveCheckbox, horizontalScrollView, frameLayout, contentLayout,
                    longestTextView, matchCounter, progressBar, recyclerView, searchQuery, toolbar);
        }
        // getResourceName turns the numeric id into its resource name for the message. Because
        // lookups stop at the first gap, if both the progress bar and the toolbar are absent, only
        // the progress bar is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
