/*
 * Binds a ConstraintLayout screen with a back-title toolbar, a loading layout, a button, and a
 * text input inside its TextInputLayout. bind resolves five ids in order. The views found under
 * actionBar and clLoading go to ToolbarBackTitleBinding.bind and EmptyLayoutBinding.bind, so
 * callers reach the toolbar's children and the loading layout through nested bindings. The
 * instance is built only after every lookup returns a view; the first miss throws a
 * NullPointerException with the resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di2.ViewIds;

public final class NewPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the toolbar found under ViewIds.actionBar; its icons and title are reached
   * through that binding's fields.
   */
  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  @NonNull
  public final MaterialButton btnNewPurchasesList;

  /**
   * Wraps the child found under ViewIds.clLoading.
   */
  @NonNull
  public final EmptyLayoutBinding loading;

  @NonNull
  public final TextInputEditText etNewPurchaseList;

  @NonNull
  public final TextInputLayout newPurchasesList;

  private NewPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding actionBar, @NonNull MaterialButton btnNewPurchasesList,
      @NonNull EmptyLayoutBinding loading, @NonNull TextInputEditText etNewPurchaseList,
      @NonNull TextInputLayout newPurchasesList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNewPurchasesList = btnNewPurchasesList;
    this.loading = loading;
    this.etNewPurchaseList = etNewPurchaseList;
    this.newPurchasesList = newPurchasesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPurchasesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // id is updated before each search, so after a break it names the first missing view. For
    // example, a missing etNewPurchaseList leaves its id here and newPurchasesList is never
    // searched.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found, before the later outer lookups;
      // ToolbarBackTitleBinding.bind throws on its own if the toolbar lacks one of its three
      // children.
      ToolbarBackTitleBinding binding_actionBar = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.btnNewPurchasesList;
      MaterialButton btnNewPurchasesList = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPurchasesList == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_clLoading = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.etNewPurchaseList;
      TextInputEditText etNewPurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (etNewPurchaseList == null) {
        break missingId;
      }

      id = ViewIds.newPurchasesList;
      TextInputLayout newPurchasesList = ViewBindings.findChildViewById(rootView, id);
      if (newPurchasesList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new NewPurchasesBinding((ConstraintLayout) rootView, binding_actionBar,
          btnNewPurchasesList, binding_clLoading, etNewPurchaseList, newPurchasesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
