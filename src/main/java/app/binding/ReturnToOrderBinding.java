/*
 * Binds a ConstraintLayout screen that holds three included layouts, each wrapped in its own
 * binding class, plus a MaterialButton, a FrameLayout and a RecyclerView. Only bind is offered, so
 * the view must be inflated elsewhere and passed in. bind finds every child by id in a fixed
 * order: an include is located by its id and then handed to the nested class's bind, while plain
 * views are cast directly. A NullPointerException naming the first id not found is thrown before
 * any binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReturnToOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding for the include with id actionBar rather than the view itself.
     */
    @NonNull
    public final SearchBarBinding actionBar;

    @NonNull
    public final EmptyLayoutBinding clLoading;

    @NonNull
    public final WarningBinding flWarning;

    @NonNull
    public final MaterialButton mbtReturnToOrder;

    @NonNull
    public final FrameLayout returnToOrderContainer;

    @NonNull
    public final RecyclerView rvProducts;

    private ReturnToOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull SearchBarBinding actionBar, @NonNull EmptyLayoutBinding clLoading,
            @NonNull WarningBinding flWarning, @NonNull MaterialButton mbtReturnToOrder,
            @NonNull FrameLayout returnToOrderContainer, @NonNull RecyclerView rvProducts) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.clLoading = clLoading;
        this.flWarning = flWarning;
        this.mbtReturnToOrder = mbtReturnToOrder;
        this.returnToOrderContainer = returnToOrderContainer;
        this.rvProducts = rvProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReturnToOrderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        missingId: {
            id = ViewIds.actionBar;
            // An include's id is applied to the root of the included layout, so the found view is
            // the root that the nested bind expects.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Any check on the views inside the include is left to SearchBarBinding.bind; this
            // method only makes sure the include itself exists.
            SearchBarBinding binding_actionBar = SearchBarBinding.bind(actionBar);

            id = ViewIds.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            EmptyLayoutBinding binding_clLoading = EmptyLayoutBinding.bind(clLoading);

            id = ViewIds.flWarning;
            View flWarning = ViewBindings.findChildViewById(rootView, id);
            if (flWarning == null) {
                break missingId;
            }
            WarningBinding binding_flWarning = WarningBinding.bind(flWarning);

            id = ViewIds.mbtReturnToOrder;
            // From here on, the found views are cast straight to their widget types, with no
            // nested binding.
            MaterialButton mbtReturnToOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (mbtReturnToOrder == null) {
                break missingId;
            }

            id = ViewIds.returnToOrderContainer;
            FrameLayout returnToOrderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (returnToOrderContainer == null) {
                break missingId;
            }

            id = ViewIds.rvProducts;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            // Arguments follow constructor order: the three nested bindings first, then the
            // button, the container and the list.
            return new ReturnToOrderBinding((ConstraintLayout) rootView, binding_actionBar,
                    binding_clLoading, binding_flWarning, mbtReturnToOrder, returnToOrderContainer,
                    rvProducts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
