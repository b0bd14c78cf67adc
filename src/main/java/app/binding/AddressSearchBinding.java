/*
 * Holds typed references to the views of an address search screen whose root is a
 * ConstraintLayout, so callers can reach the save button, search field, clear icon, address list,
 * empty-state texts, curtain, title and a nested loading binding without repeated lookups. The
 * constructor is private, so bind is the only way to build an instance. It looks up each required
 * child under the given root in a fixed order and either returns a fully filled binding or throws.
 * The root view is stored twice: as the private root returned by getRoot and as the public
 * container field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btnSaveAddress;

    public final ConstraintLayout clEmptyContainer;

    /**
     * A nested binding rather than a view: LoadingBinding.bind builds it from the child found
     * under the clLoading ID, and that child's own views are reached through it.
     */
    public final LoadingBinding loading;

    public final ConstraintLayout container;

    public final View curtain;

    public final AppCompatEditText searchEditText;

    public final FrameLayout saveAddressContainer;

    public final AppCompatImageView clearSearchIcon;

    public final RecyclerView addressList;

    public final MaterialTextView emptySubtitle;

    public final MaterialTextView emptyTitle;

    public final MaterialTextView title;

    /**
     * Called only from bind after every lookup has succeeded, so none of the stored fields is
     * null. Arguments map one to one onto the fields in declaration order.
     */
    private AddressSearchBinding(
        ConstraintLayout constraintLayout,
        MaterialButton materialButton,
        ConstraintLayout constraintLayout2,
        LoadingBinding loadingBinding,
        ConstraintLayout constraintLayout3,
        View view,
        AppCompatEditText appCompatEditText,
        FrameLayout frameLayout,
        AppCompatImageView appCompatImageView,
        RecyclerView recyclerView,
        MaterialTextView materialTextView,
        MaterialTextView materialTextView2,
        MaterialTextView materialTextView3
    ) {
        rootView = constraintLayout;
        btnSaveAddress = materialButton;
        clEmptyContainer = constraintLayout2;
        loading = loadingBinding;
        container = constraintLayout3;
        curtain = view;
        searchEditText = appCompatEditText;
        saveAddressContainer = frameLayout;
        clearSearchIcon = appCompatImageView;
        addressList = recyclerView;
        emptySubtitle = materialTextView;
        emptyTitle = materialTextView2;
        title = materialTextView3;
    }

    /**
     * Checks the required views one at a time, and each nested if is entered only when the
     * previous lookup found something. Each result is cast to the field's widget type, so a view
     * with the right ID but another class causes a ClassCastException instead of the missing-view
     * error.
     */
    public static AddressSearchBinding bind(View view) {
        // Starts as the save button's ID. Each failing branch below overwrites it with the ID it
        // could not find, so it carries the first missing ID down to the single throw at the end.
        int btnSaveAddressId = ViewIds.btnSaveAddress;
        MaterialButton btnSaveAddress = (MaterialButton) ViewBindings.findChildViewById(view, btnSaveAddressId);

        if (btnSaveAddress != null) {
            int clEmptyContainerId = ViewIds.clEmptyContainer;
            ConstraintLayout clEmptyContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, clEmptyContainerId);

            if (clEmptyContainer != null) {
                int loadingId = ViewIds.clLoading;
                View loadingView = ViewBindings.findChildViewById(view, loadingId);

                if (loadingView != null) {
                    // Bound only once the loading child is known to exist, so LoadingBinding.bind
                    // is never handed a null view here.
                    LoadingBinding loading = LoadingBinding.bind(loadingView);
                    // The root itself serves as container. This cast, like the one passed to the
                    // constructor, is reached only after the first three lookups succeed, and it
                    // fails with ClassCastException if the root is not a ConstraintLayout.
                    ConstraintLayout container = (ConstraintLayout) view;
                    int curtainId = ViewIds.curtain;
                    View curtain = ViewBindings.findChildViewById(view, curtainId);

                    if (curtain != null) {
                        int searchEditTextId = ViewIds.etSearch;
                        AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, searchEditTextId);

                        if (searchEditText != null) {
                            int saveAddressContainerId = ViewIds.flSaveAddressContainer;
                            FrameLayout saveAddressContainer = (FrameLayout) ViewBindings.findChildViewById(view, saveAddressContainerId);

                            if (saveAddressContainer != null) {
                                int clearSearchIconId = ViewIds.ivClearSearch;
                                AppCompatImageView clearSearchIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, clearSearchIconId);

                                if (clearSearchIcon != null) {
                                    int addressListId = ViewIds.rvAddress;
                                    RecyclerView addressList = (RecyclerView) ViewBindings.findChildViewById(view, addressListId);

                                    if (addressList != null) {
                                        int emptySubtitleId = ViewIds.tvSearchAddressEmptySubtitle;
                                        MaterialTextView emptySubtitle = (MaterialTextView) ViewBindings.findChildViewById(view, emptySubtitleId);

                                        if (emptySubtitle != null) {
                                            int emptyTitleId = ViewIds.tvSearchAddressEmptyTitle;
                                            MaterialTextView emptyTitle = (MaterialTextView) ViewBindings.findChildViewById(view, emptyTitleId);

                                            if (emptyTitle != null) {
                                                int titleId = ViewIds.tvTitle;
                                                MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, titleId);

                                                if (title != null) {
                                                    return new AddressSearchBinding(
                                                        (ConstraintLayout) view,
                                                        btnSaveAddress,
                                                        clEmptyContainer,
                                                        loading,
                                                        container,
                                                        curtain,
                                                        searchEditText,
                                                        saveAddressContainer,
                                                        clearSearchIcon,
                                                        addressList,
                                                        emptySubtitle,
                                                        emptyTitle,
                                                        title
                                                    );
                                                }

                                                // Reached only when every view except the title was
                                                // found, since the success path returns above.
                                                btnSaveAddressId = titleId;
                                            } else {
                                                btnSaveAddressId = emptyTitleId;
                                            }
                                        } else {
                                            btnSaveAddressId = emptySubtitleId;
                                        }
                                    } else {
                                        btnSaveAddressId = addressListId;
                                    }
                                } else {
                                    btnSaveAddressId = clearSearchIconId;
                                }
                            } else {
                                btnSaveAddressId = saveAddressContainerId;
                            }
                        } else {
                            btnSaveAddressId = searchEditTextId;
                        }
                    } else {
                        btnSaveAddressId = curtainId;
                    }
                } else {
                    btnSaveAddressId = loadingId;
                }
            } else {
                btnSaveAddressId = clEmptyContainerId;
            }
        }

        // Worked trace: suppose the button, empty container, loading, curtain and search field
        // exist but flSaveAddressContainer does not. The saveAddressContainer else branch sets the
        // ID to that container's ID, and the message ends with its full resource name from
        // getResourceName. Only the first missing view in lookup order is reported, even if later
        // ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(btnSaveAddressId)));
    }

    /**
     * Returns the ConstraintLayout passed to bind, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
