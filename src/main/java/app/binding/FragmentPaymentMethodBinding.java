/*
 * Turns an already inflated payment method layout into a typed holder whose fields are set only
 * once every required view has been found. bind walks the ids in a fixed order and records each id
 * before looking it up. The first null lookup breaks out of the labelled block, and the code after
 * the block turns that id into a resource name for the exception. Included layouts are wrapped in
 * their own bindings as soon as they are found. The private constructor only stores what bind
 * collected, and getRoot returns the root that was passed in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.R;

/**
 * Binds the payment method screen (fragment_payment_method): the action bar, the methods list,
 * the warnings, the total price and the four pay buttons. Every view is required.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to ConstraintLayout by the cast in bind and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ActionBarBinding includeActionBar;

  @NonNull
  public final ItemGooglePayButtonBinding includeGooglePayButton;

  @NonNull
  public final SbpButtonBinding includeSbpButton;

  @NonNull
  public final IncludeBtnSberPayBinding includeSberPayButton;

  /**
   * A ConstraintLayout Group is found by id like any other child, so the layout must give it
   * exactly this id.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final MaterialTextView tvCardWarning;

  @NonNull
  public final MaterialTextView tvOnlinePayWarning;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvTotalPriceDecimal;

  /**
   * Reachable only from bind. Several neighbouring parameters share the MaterialTextView type, so
   * swapping two of them in the call would still compile but put views in the wrong fields.
   */
  private FragmentPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ActionBarBinding includeActionBar,
      @NonNull ItemGooglePayButtonBinding includeGooglePayButton,
      @NonNull SbpButtonBinding includeSbpButton,
      @NonNull IncludeBtnSberPayBinding includeSberPayButton, @NonNull Group priceGroup,
      @NonNull RecyclerView rvPayments, @NonNull MaterialTextView tvCardWarning,
      @NonNull MaterialTextView tvOnlinePayWarning, @NonNull MaterialTextView tvTotalPrice,
      @NonNull MaterialTextView tvTotalPriceDecimal) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.includeActionBar = includeActionBar;
    this.includeGooglePayButton = includeGooglePayButton;
    this.includeSbpButton = includeSbpButton;
    this.includeSberPayButton = includeSberPayButton;
    this.priceGroup = priceGroup;
    this.rvPayments = rvPayments;
    this.tvCardWarning = tvCardWarning;
    this.tvOnlinePayWarning = tvOnlinePayWarning;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceDecimal = tvTotalPriceDecimal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the id of the first view that
    // was not found.
    int id;
    missingId: {
      // The lookup order decides which id the error names. For example, if both btnContinue and
      // rvPayments are absent, the message names btnContinue.
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Includes are found by their include ids; their own views are bound by their bindings.
      id = R.id.includeActionBar;
      View includeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (includeActionBar == null) {
        break missingId;
      }
      // If a child of the included action bar is missing, ActionBarBinding.bind throws its own
      // exception, and none of the lookups below run.
      ActionBarBinding binding_includeActionBar = ActionBarBinding.bind(includeActionBar);

      id = R.id.includeGooglePayButton;
      View includeGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (includeGooglePayButton == null) {
        break missingId;
      }
      ItemGooglePayButtonBinding binding_includeGooglePayButton =
          ItemGooglePayButtonBinding.bind(includeGooglePayButton);

      id = R.id.includeSbpButton;
      View includeSbpButton = ViewBindings.findChildViewById(rootView, id);
      if (includeSbpButton == null) {
        break missingId;
      }
      SbpButtonBinding binding_includeSbpButton = SbpButtonBinding.bind(includeSbpButton);

      id = R.id.includeSberPayButton;
      View includeSberPayButton = ViewBindings.findChildViewById(rootView, id);
      if (includeSberPayButton == null) {
        break missingId;
      }
      IncludeBtnSberPayBinding binding_includeSberPayButton =
          IncludeBtnSberPayBinding.bind(includeSberPayButton);

      id = R.id.priceGroup;
      // The Group is only required to exist here; which views it controls is set in the layout,
      // not checked by this method.
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvCardWarning;
      MaterialTextView tvCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWarning == null) {
        break missingId;
      }

      id = R.id.tvOnlinePayWarning;
      MaterialTextView tvOnlinePayWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePayWarning == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This is the last lookup, so once it passes, every local passed to the constructor is
      // non-null.
      id = R.id.tvTotalPriceDecimal;
      MaterialTextView tvTotalPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDecimal == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentPaymentMethodBinding((ConstraintLayout) rootView, btnContinue,
          binding_includeActionBar, binding_includeGooglePayButton, binding_includeSbpButton,
          binding_includeSberPayButton, priceGroup, rvPayments, tvCardWarning, tvOnlinePayWarning,
          tvTotalPrice, tvTotalPriceDecimal);
    }
    // Reached only through a break. getResourceName maps the id to its full resource name, and an
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
