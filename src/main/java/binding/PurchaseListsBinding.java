/*
 * Holds typed references to the views of the add-to-list sheet, found by looking up each required
 * child id under the given root. bind checks the views in a fixed order and stops at the first one
 * that is missing, reporting that view's resource name. The nested loading layout gets its own
 * binding from its container view.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.LoadingBinding;
import com.google.android.material.button.MaterialButton;
import ru.caldefen.R;

/**
 * Binding of the add-to-purchase-list sheet (dialog_fragment_purchase_list_add_product): the user's lists, the texts shown when there are none, the create-list button and the loading overlay.
 */
public final class PurchaseListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescriptionMessage;

  @NonNull
  public final NestedScrollView nsvBraroTixScrollContainer;

  @NonNull
  public final RecyclerView rvBraroTix;

  @NonNull
  public final MaterialButton createNewPurchaseListButton;

  @NonNull
  public final LoadingBinding clLoading;

  private PurchaseListsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDescriptionMessage, @NonNull NestedScrollView nsvBraroTixScrollContainer, @NonNull RecyclerView rvBraroTix, @NonNull MaterialButton createNewPurchaseListButton, @NonNull LoadingBinding clLoading) {
    this.rootView = rootView;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescriptionMessage = tvDescriptionMessage;
    this.nsvBraroTixScrollContainer = nsvBraroTixScrollContainer;
    this.rvBraroTix = rvBraroTix;
    this.createNewPurchaseListButton = createNewPurchaseListButton;
    this.clLoading = clLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseListsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error below;
    // id always holds the id of the view that was being looked up at that moment.
    missingId: {
      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView tvDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.nsvBraroTixScrollContainer;
      NestedScrollView nsvBraroTixScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvBraroTixScrollContainer == null) {
        break missingId;
      }

      id = R.id.rvBraroTix;
      RecyclerView rvBraroTix = ViewBindings.findChildViewById(rootView, id);
      if (rvBraroTix == null) {
        break missingId;
      }

      id = R.id.createNewPurchaseListButton;
      MaterialButton createNewPurchaseListButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewPurchaseListButton == null) {
        break missingId;
      }

      id = R.id.clLoading;
      // Found as a plain View and handed to LoadingBinding.bind, which maps the views inside it;
      // the field keeps that binding, not the view itself.
      View clLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingView == null) {
        break missingId;
      }
      LoadingBinding clLoading = LoadingBinding.bind(clLoadingView);

      // The cast expects the root passed in to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than with the missing-view error.
      return new PurchaseListsBinding((ConstraintLayout) rootView, tvDescriptionTitle, tvDescriptionMessage, nsvBraroTixScrollContainer, rvBraroTix, createNewPurchaseListButton, clLoading);
    }
    // For example, if rvBraroTix is absent, id is R.id.rvBraroTix at the break, so the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
