package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for a card layout holding three stub views.
 */
public final class ShimmerItemBinding implements ViewBinding {

    /**
     * All four references are set together in bind and are never null after a successful bind.
     */
    private final MaterialCardView root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    private ShimmerItemBinding(
            MaterialCardView root,
            View firstView,
            View secondView,
            View thirdView
    ) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Binds an existing view hierarchy to this binding class.
     *
     * @param rootView The root view of the card.
     * @return A new instance of {@code ShimmerItemBinding} with all views mapped.
     * @throws NullPointerException if any required view is missing.
     */
    public static ShimmerItemBinding bind(View rootView) {
        // The id of the lookup about to run is kept in this one variable, so when a check fails it
        // still holds that view's id and the error can name it.
        int id = ViewIds.vStub1;

        // Maps the first stub view by its ID.
        View firstView = ViewBindings.findChildViewById(rootView, id);
        // Each later lookup runs only once the earlier one has found its view; the first id not
        // found ends the search and goes into the error message.
        if (firstView != null) {
            id = ViewIds.vStub2;

            // Maps the second stub view by its ID.
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView != null) {
                id = ViewIds.vStub3;

                // Maps the third stub view by its ID.
                View thirdView = ViewBindings.findChildViewById(rootView, id);
                if (thirdView != null) {
                    // The cast throws ClassCastException, not NullPointerException, when the root
                    // is not a MaterialCardView.
                    return new ShimmerItemBinding(
                            (MaterialCardView) rootView,
                            firstView,
                            secondView,
                            thirdView);
                }
            }
        }

        // Throws an exception if a view ID is missing.
        String missingId = rootView
                .getResources()
                .getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Retrieves the root view of the card.
     *
     * @return The root {@link MaterialCardView}.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
