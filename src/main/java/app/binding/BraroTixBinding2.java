/*
 * Binds a LinearLayout root to seven required views found beneath it, one of which is wrapped in a
 * nested EmptyLayoutBinding, and exposes them as public final fields. The static bind method looks
 * up each id in a fixed order, with each lookup nested inside the success of the one before, and
 * hands all results to the private constructor. The first lookup that returns null breaks the
 * chain and becomes an exception that names that id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class BraroTixBinding2 implements ViewBinding {

    @NonNull
    public static BraroTixBinding2 bind(@NonNull View view) {
        // The one int variable is reused for every id in turn, so when a lookup fails it still
        // holds exactly that id for the message after the nested ifs. For example, if the button
        // and the clLoading view are found but the scroll container is not, it holds
        // ViewIds.nsvBraroTixScrollContainer.
        int btnCreateNewPurchaseList = ViewIds.btnCreateNewPurchaseList;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
        if (button != null) {
            btnCreateNewPurchaseList = ViewIds.clLoading;
            View view1 = ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
            if (view1 != null) {
                // The clLoading child is not kept as a plain View: it is wrapped by
                // EmptyLayoutBinding.bind, and that binding becomes the loading field.
                EmptyLayoutBinding binding = EmptyLayoutBinding.bind(view1);
                btnCreateNewPurchaseList = ViewIds.nsvBraroTixScrollContainer;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
                if (scrollView != null) {
                    btnCreateNewPurchaseList = ViewIds.rvBraroTix;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
                    if (recyclerView != null) {
                        btnCreateNewPurchaseList = ViewIds.tvDescriptionMessage;
                        MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
                        if (messageView != null) {
                            btnCreateNewPurchaseList = ViewIds.tvDescriptionTitle;
                            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
                            if (titleView != null) {
                                btnCreateNewPurchaseList = ViewIds.vCurtain;
                                View view2 = ViewBindings.findChildViewById(view, btnCreateNewPurchaseList);
                                if (view2 != null) {
                                    // The root is cast only after every lookup has succeeded, so a
                                    // root that is not a LinearLayout throws ClassCastException
                                    // rather than the NullPointerException below.
                                    return new BraroTixBinding2((LinearLayout) view, button, binding, scrollView, recyclerView, messageView, titleView, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the stored id is turned into its resource
        // name for the message, and no partly built binding is ever returned.
        String resourceName = view.getResources().getResourceName(btnCreateNewPurchaseList);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private BraroTixBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton createNewPurchaseListButton, @NonNull EmptyLayoutBinding binding, @NonNull NestedScrollView scrollContainer, @NonNull RecyclerView braroTix, @NonNull MaterialTextView descriptionMessage, @NonNull MaterialTextView descriptionTitle, @NonNull View curtain) {
        this.rootView = rootView;
        this.createNewPurchaseListButton = createNewPurchaseListButton;
        this.loading = binding;
        this.scrollContainer = scrollContainer;
        this.braroTix = braroTix;
        this.descriptionMessage = descriptionMessage;
        this.descriptionTitle = descriptionTitle;
        this.curtain = curtain;
    }

    @NonNull
    public final View curtain;

    @NonNull
    public final MaterialButton createNewPurchaseListButton;

    @NonNull
    public final MaterialTextView descriptionMessage;

    @NonNull
    public final MaterialTextView descriptionTitle;

    @NonNull
    public final EmptyLayoutBinding loading;

    @NonNull
    public final RecyclerView braroTix;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
