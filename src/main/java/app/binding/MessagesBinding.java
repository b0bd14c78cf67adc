/*
 * Binds a messages screen with a ConstraintLayout root: a message list in a swipe-to-refresh
 * container, an empty-state text, a loading overlay and an included chat input. bind resolves each
 * child by id, wraps the loading and input containers in their own bindings and builds the
 * instance. The first missing child makes it throw a NullPointerException carrying that child's
 * resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyLayoutBinding loadingLayout;

    /**
     * Wraps the view found under id includeMessageBar.
     */
    @NonNull
    public final ChatInputBinding messageBar;

    @NonNull
    public final RecyclerView rvMessages;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialTextView tvEmptyMessage;

    private MessagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyLayoutBinding loadingLayout, @NonNull ChatInputBinding messageBar,
            @NonNull RecyclerView rvMessages, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull MaterialTextView tvEmptyMessage) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.messageBar = messageBar;
        this.rvMessages = rvMessages;
        this.swipeRefresh = swipeRefresh;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagesBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set, for the error message below.
        int id;
        missingId: {
            id = ViewIds.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);

            id = ViewIds.includeMessageBar;
            View includeMessageBar = ViewBindings.findChildViewById(rootView, id);
            if (includeMessageBar == null) {
                break missingId;
            }
            // The chat input binding is made before rvMessages and the rest are checked, so it is
            // discarded whenever a later lookup fails.
            ChatInputBinding messageBar = ChatInputBinding.bind(includeMessageBar);

            id = ViewIds.rvMessages;
            RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvMessages == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.tvEmptyMessage;
            MaterialTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above.
            return new MessagesBinding((ConstraintLayout) rootView, loadingLayout, messageBar,
                    rvMessages, swipeRefresh, tvEmptyMessage);
        }
        // Only reached through a break, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
