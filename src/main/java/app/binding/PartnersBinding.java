/*
 * Binds a partners screen: a ConstraintLayout holding an included action bar, an included loading
 * block and the partners RecyclerView. bind finds each included layout's root by id and wraps it
 * in that layout's own binding before moving on. A failure inside ActionBarBinding.bind or
 * LoadingBinding.bind therefore comes from those calls rather than from the missing-id error here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class PartnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; the action bar's own children are reached through it.
   */
  @NonNull
  public final ActionBarBinding header;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView partnersList;

  private PartnersBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding header,
      @NonNull LoadingBinding loading, @NonNull RecyclerView partnersList) {
    this.rootView = rootView;
    this.header = header;
    this.loading = loading;
    this.partnersList = partnersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at once, so the action bar's required children are checked before the
      // loading block or the list is searched.
      ActionBarBinding binding_header = ActionBarBinding.bind(header);

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // Found under the clLoading id and wrapped immediately, in the same way as the header.
      LoadingBinding binding_clLoading = LoadingBinding.bind(clLoading);

      id = ViewIds.rvPartners;
      RecyclerView partnersList = ViewBindings.findChildViewById(rootView, id);
      if (partnersList == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all three
      // lookups succeed.
      return new PartnersBinding((ConstraintLayout) rootView, binding_header, binding_clLoading,
          partnersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds actionBar, clLoading or rvPartners, whichever was searched last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
