/*
 * Finds the product search screen's nine required views under a LinearLayout root and groups them.
 * The bar's four views go into ActionBar, and the warning frame and its text go into Warning. The
 * list, the return-to-order container and its button stay as plain fields. bind looks the ids up
 * in order, taking some from ViewIds and some from R.id, and throws with the resource name of the
 * first absent one. The holders and the binding are built only after every lookup succeeds.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import ru.caldefen.R;

/**
 * Binding of the product search screen (fragment_search): the search bar, the result list with its
 * empty-state warning, and the return-to-order button.
 */
public final class FragmentSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The bar's buttons and query field are searched from the screen root, not from the bar's own
     * layout. So the first view with a matching id anywhere under the root is taken.
     */
    public final ActionBar actionBar;

    public final RecyclerView rvProducts;

    public final Warning flWarning;

    public final FrameLayout returnToOrderContainer;

    public final MaterialButton mbtReturnToOrder;

    private FragmentSearchBinding(LinearLayout rootView, ActionBar actionBar, RecyclerView rvProducts,
            Warning flWarning, FrameLayout returnToOrderContainer, MaterialButton mbtReturnToOrder) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.rvProducts = rvProducts;
        this.flWarning = flWarning;
        this.returnToOrderContainer = returnToOrderContainer;
        this.mbtReturnToOrder = mbtReturnToOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The search bar: back button, query field and clear button. */
    public static final class ActionBar {
        public final LinearLayout root;
        public final ImageView backButton;
        public final EditText searchInput;
        public final ImageView clearButton;

        /**
         * Package-private, so outside this package these holders come only from bind.
         */
        ActionBar(LinearLayout root, ImageView backButton, EditText searchInput, ImageView clearButton) {
            this.root = root;
            this.backButton = backButton;
            this.searchInput = searchInput;
            this.clearButton = clearButton;
        }
    }

    /** The warning shown over the list when there is nothing to show. */
    public static final class Warning {
        public final FrameLayout flRoot;
        public final TextView warningText;

        Warning(FrameLayout flRoot, TextView warningText) {
            this.flRoot = flRoot;
            this.warningText = warningText;
        }
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        // Every break here leaves the block for the throw below, and id keeps the id that was
        // being looked up.
        missingId:
        {
            // This id comes from ViewIds while the back button's comes from R.id. Both sets have
            // to resolve to views inside this layout.
            id = ViewIds.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = ViewIds.etSearch;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = ViewIds.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }
            id = ViewIds.flWarning;
            // Typed as FrameLayout. A view with this id but of another class throws
            // ClassCastException rather than reaching the missing-id throw.
            FrameLayout flWarning = ViewBindings.findChildViewById(rootView, id);
            if (flWarning == null) {
                break missingId;
            }
            id = R.id.warningText;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }
            id = ViewIds.returnToOrderContainer;
            FrameLayout returnToOrderContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnToOrderContainer == null) {
                break missingId;
            }
            id = ViewIds.mbtReturnToOrder;
            MaterialButton mbtReturnToOrder = ViewBindings.findChildViewById(rootView, id);
            if (mbtReturnToOrder == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after all nine lookups. A root of
            // another class fails with ClassCastException.
            return new FragmentSearchBinding((LinearLayout) rootView,
                    new ActionBar(actionBar, backButton, searchInput, clearButton), rvProducts,
                    new Warning(flWarning, warningText), returnToOrderContainer, mbtReturnToOrder);
        }
        // getResourceName turns the failing id into package:type/entry text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
