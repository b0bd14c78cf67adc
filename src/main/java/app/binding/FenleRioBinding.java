/*
 * Binds an already inflated gift card check screen with a ConstraintLayout root to typed fields:
 * two nested bindings for the action bar and the card, a run of text rows, and the pay button.
 * There is no inflate method, so callers pass the root view. bind looks up each view in turn,
 * stops at the first one that is missing and throws with that view's resource name. Only a
 * complete set reaches the private constructor, so every field of an instance is non-null. The
 * nested bindings are built partway through the lookups, so their own checks can fail before the
 * later lookups run.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ActionBarBinding;
import app.binding.GiftCardBinding;
import com.google.android.material.button.MaterialButton;
import ru.caldefen.R;

/**
 * Binding of the gift card check screen (fragment_gift_card_data_verification): the card, the recipient, greeting, sending and receipt rows, the privacy policy text and the pay button.
 */
public final class FenleRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ActionBarBinding.bind from the child view with id actionBar during bind, not looked
   * up as a plain view.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  /**
   * Nested binding wrapping the giftCardValueItem child; its inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final GiftCardBinding giftCardValueItem;

  @NonNull
  public final TextView tvToWhomValue;

  @NonNull
  public final TextView tvFromWhomValue;

  @NonNull
  public final TextView tvCongratulationMessageValue;

  @NonNull
  public final TextView tvDateAndTimeValue;

  @NonNull
  public final TextView tvSendingBySmsTitle;

  @NonNull
  public final TextView tvSendingBySmsValue;

  @NonNull
  public final TextView tvSendingByEmailTitle;

  @NonNull
  public final TextView tvSendingByEmailValue;

  @NonNull
  public final TextView tvEmailForReceiptValue;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Private, so bind is the only way to get an instance. Ten of the parameters share the TextView
   * type, so swapping two arguments in the call still compiles and silently wires the wrong rows.
   */
  private FenleRioBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar, @NonNull GiftCardBinding giftCardValueItem, @NonNull TextView tvToWhomValue, @NonNull TextView tvFromWhomValue, @NonNull TextView tvCongratulationMessageValue, @NonNull TextView tvDateAndTimeValue, @NonNull TextView tvSendingBySmsTitle, @NonNull TextView tvSendingBySmsValue, @NonNull TextView tvSendingByEmailTitle, @NonNull TextView tvSendingByEmailValue, @NonNull TextView tvEmailForReceiptValue, @NonNull TextView tvPrivacyPolicy, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.giftCardValueItem = giftCardValueItem;
    this.tvToWhomValue = tvToWhomValue;
    this.tvFromWhomValue = tvFromWhomValue;
    this.tvCongratulationMessageValue = tvCongratulationMessageValue;
    this.tvDateAndTimeValue = tvDateAndTimeValue;
    this.tvSendingBySmsTitle = tvSendingBySmsTitle;
    this.tvSendingBySmsValue = tvSendingBySmsValue;
    this.tvSendingByEmailTitle = tvSendingByEmailTitle;
    this.tvSendingByEmailValue = tvSendingByEmailValue;
    this.tvEmailForReceiptValue = tvEmailForReceiptValue;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenleRioBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every break jumps past the return to the shared error path below; leaving the block normally
    // is impossible because it ends in a return.
    missingId: {
      id = R.id.actionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so any failure inside ActionBarBinding.bind
      // surfaces ahead of a missing view later in this method.
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);

      id = R.id.giftCardValueItem;
      View giftCardValueItemView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardValueItemView == null) {
        break missingId;
      }
      // Same ordering as the action bar: the card binding runs its own checks before the recipient
      // and sending rows are looked up.
      GiftCardBinding giftCardValueItem = GiftCardBinding.bind(giftCardValueItemView);

      id = R.id.tvToWhomValue;
      TextView tvToWhomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToWhomValue == null) {
        break missingId;
      }

      id = R.id.tvFromWhomValue;
      TextView tvFromWhomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromWhomValue == null) {
        break missingId;
      }

      id = R.id.tvCongratulationMessageValue;
      TextView tvCongratulationMessageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationMessageValue == null) {
        break missingId;
      }

      id = R.id.tvDateAndTimeValue;
      TextView tvDateAndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTimeValue == null) {
        break missingId;
      }

      id = R.id.tvSendingBySmsTitle;
      TextView tvSendingBySmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingBySmsTitle == null) {
        break missingId;
      }

      id = R.id.tvSendingBySmsValue;
      TextView tvSendingBySmsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingBySmsValue == null) {
        break missingId;
      }

      id = R.id.tvSendingByEmailTitle;
      TextView tvSendingByEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingByEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvSendingByEmailValue;
      TextView tvSendingByEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingByEmailValue == null) {
        break missingId;
      }

      id = R.id.tvEmailForReceiptValue;
      TextView tvEmailForReceiptValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailForReceiptValue == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-view message.
      return new FenleRioBinding((ConstraintLayout) rootView, actionBar, giftCardValueItem, tvToWhomValue, tvFromWhomValue, tvCongratulationMessageValue, tvDateAndTimeValue, tvSendingBySmsTitle, tvSendingBySmsValue, tvSendingByEmailTitle, tvSendingByEmailValue, tvEmailForReceiptValue, tvPrivacyPolicy, btnNext);
    }
    // Example: if only tvPrivacyPolicy is absent, id still holds R.id.tvPrivacyPolicy, and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
