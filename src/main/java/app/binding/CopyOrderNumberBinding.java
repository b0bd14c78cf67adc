package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;
import com.airbnb.lottie.LottieAnimationView;

/**
 * A view binding class for a layout holding a single Lottie animation view.
 */
public final class CopyOrderNumberBinding implements ViewBinding {
    /**
     * Both fields are non-null once construction has succeeded.
     */
    private final FrameLayout root;
    public final LottieAnimationView animationView;

    private CopyOrderNumberBinding(
            FrameLayout rootView,
            LottieAnimationView animationView
    ) {
        this.root = rootView;
        this.animationView = animationView;
    }

    /**
     * Binds an existing view hierarchy to this binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code CopyOrderNumberBinding}.
     * @throws NullPointerException if any required view is missing.
     */
    public static CopyOrderNumberBinding bind(View rootView) {
        // The id is held in a variable so the same value is used for the lookup and for the error
        // message.
        int viewId = ViewIds.lvCopyToCheck;

        // Maps the Lottie animation view by its ID.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, viewId);
        // A missing view stops the bind here; no binding is ever built with a null animationView.
        if (animationView == null) {
            // Throws an exception if the view is missing.
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Returns a new binding instance with the mapped views.
        return new CopyOrderNumberBinding((FrameLayout) rootView, animationView);
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root {@link FrameLayout}.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
