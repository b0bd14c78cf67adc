/*
 * Binds a raffle screen rooted at a ConstraintLayout: a toolbar section wrapped in its own
 * ToolbarBackTitleBinding, a start button, a PrizeWheelView and three text views. Only bind
 * exists, so the caller supplies an already-inflated view. bind resolves each child in declaration
 * order before constructing the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.prizewheel.PrizeWheelView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RaffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a nested binding rather than a view, so the toolbar's own children are reached
   * through actionBar rather than through fields here.
   */
  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  @NonNull
  public final MaterialButton btnStartRaffle;

  @NonNull
  public final PrizeWheelView prizeWheelView;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvHeader;

  @NonNull
  public final MaterialTextView tvPromoCodeDescription;

  private RaffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding actionBar, @NonNull MaterialButton btnStartRaffle,
      @NonNull PrizeWheelView prizeWheelView, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvHeader, @NonNull MaterialTextView tvPromoCodeDescription) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnStartRaffle = btnStartRaffle;
    this.prizeWheelView = prizeWheelView;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvPromoCodeDescription = tvPromoCodeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // The toolbar is first looked up as a plain View. Only once it is known to exist is it
      // passed to ToolbarBackTitleBinding.bind. Any exception thrown there propagates without
      // reaching the missing-id path below.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_actionBar = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.btnStartRaffle;
      MaterialButton btnStartRaffle = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRaffle == null) {
        break missingId;
      }

      id = ViewIds.prizeWheelView;
      PrizeWheelView prizeWheelView = ViewBindings.findChildViewById(rootView, id);
      if (prizeWheelView == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvPromoCodeDescription;
      MaterialTextView tvPromoCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeDescription == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast to ConstraintLayout is the last check,
      // so a wrong root type is reported as ClassCastException only after every child was found.
      return new RaffleBinding((ConstraintLayout) rootView, binding_actionBar, btnStartRaffle,
          prizeWheelView, tvDescription, tvHeader, tvPromoCodeDescription);
    }
    // If the toolbar is present but btnStartRaffle is missing, id equals ViewIds.btnStartRaffle
    // here and the message names the button, not the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
