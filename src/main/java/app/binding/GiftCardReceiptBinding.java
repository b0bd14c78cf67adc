/*
 * Collects the views of a gift card receipt screen, rooted in a ConstraintLayout, into one holder
 * with a field per view. Two included sub-layouts are wrapped in their own bindings, next to a
 * button and a series of text views. Only bind is offered, so callers must already hold an
 * inflated view tree and pass its root. bind walks the required IDs one by one and wraps included
 * layouts as it finds them. It either returns a complete holder or throws naming the first ID it
 * could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class GiftCardReceiptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by ActionBarBinding.bind on the view found under R.id.actionBar, not
   * the raw View, so inner views are reached through it.
   */
  public final ActionBarBinding actionBar;

  public final MaterialButton btnNext;

  /**
   * Likewise wraps the included layout found under R.id.giftCardValueItem in its own binding.
   */
  public final GiftCardBinding giftCardValueItem;

  public final MaterialTextView tvCongratulationMessageTitle;

  public final MaterialTextView tvCongratulationMessageValue;

  public final MaterialTextView tvCongratulationSection;

  public final MaterialTextView tvContactsSection;

  public final MaterialTextView tvDateAndTimeTitle;

  public final MaterialTextView tvDateAndTimeValue;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvEmailForReceiptTitle;

  public final MaterialTextView tvEmailForReceiptValue;

  public final MaterialTextView tvFromWhomTitle;

  public final MaterialTextView tvFromWhomValue;

  public final MaterialTextView tvPrivacyPolicy;

  public final MaterialTextView tvSendingByEmailTitle;

  public final MaterialTextView tvSendingByEmailValue;

  public final MaterialTextView tvSendingBySmsTitle;

  public final MaterialTextView tvSendingBySmsValue;

  public final MaterialTextView tvSendingSection;

  public final MaterialTextView tvTitle;

  public final MaterialTextView tvToWhomTitle;

  public final MaterialTextView tvToWhomValue;

  /**
   * Private and reached only from bind, which calls it only after every lookup succeeded, so no
   * public field is null on a built instance.
   */
  private GiftCardReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull MaterialButton btnNext,
      @NonNull GiftCardBinding giftCardValueItem,
      @NonNull MaterialTextView tvCongratulationMessageTitle,
      @NonNull MaterialTextView tvCongratulationMessageValue,
      @NonNull MaterialTextView tvCongratulationSection,
      @NonNull MaterialTextView tvContactsSection,
      @NonNull MaterialTextView tvDateAndTimeTitle,
      @NonNull MaterialTextView tvDateAndTimeValue, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvEmailForReceiptTitle,
      @NonNull MaterialTextView tvEmailForReceiptValue, @NonNull MaterialTextView tvFromWhomTitle,
      @NonNull MaterialTextView tvFromWhomValue, @NonNull MaterialTextView tvPrivacyPolicy,
      @NonNull MaterialTextView tvSendingByEmailTitle,
      @NonNull MaterialTextView tvSendingByEmailValue,
      @NonNull MaterialTextView tvSendingBySmsTitle, @NonNull MaterialTextView tvSendingBySmsValue,
      @NonNull MaterialTextView tvSendingSection, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvToWhomTitle, @NonNull MaterialTextView tvToWhomValue) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNext = btnNext;
    this.giftCardValueItem = giftCardValueItem;
    this.tvCongratulationMessageTitle = tvCongratulationMessageTitle;
    this.tvCongratulationMessageValue = tvCongratulationMessageValue;
    this.tvCongratulationSection = tvCongratulationSection;
    this.tvContactsSection = tvContactsSection;
    this.tvDateAndTimeTitle = tvDateAndTimeTitle;
    this.tvDateAndTimeValue = tvDateAndTimeValue;
    this.tvDescription = tvDescription;
    this.tvEmailForReceiptTitle = tvEmailForReceiptTitle;
    this.tvEmailForReceiptValue = tvEmailForReceiptValue;
    this.tvFromWhomTitle = tvFromWhomTitle;
    this.tvFromWhomValue = tvFromWhomValue;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSendingByEmailTitle = tvSendingByEmailTitle;
    this.tvSendingByEmailValue = tvSendingByEmailValue;
    this.tvSendingBySmsTitle = tvSendingBySmsTitle;
    this.tvSendingBySmsValue = tvSendingBySmsValue;
    this.tvSendingSection = tvSendingSection;
    this.tvTitle = tvTitle;
    this.tvToWhomTitle = tvToWhomTitle;
    this.tvToWhomValue = tvToWhomValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardReceiptBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; it is read after the labeled block only when a lookup failed.
    int id;
    // Any break out of this block skips the return and falls through to the throw, so lookups stop
    // at the first missing view and later IDs are never searched.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included action bar throws from
      // ActionBarBinding before btnNext is even looked up.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.btnNext;
      // The cast assumes the view under this ID is a MaterialButton; a different widget type
      // raises ClassCastException rather than the NullPointerException below.
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Second included layout, handled like actionBar: found as a plain View, checked for null,
      // then wrapped in its own binding.
      id = R.id.giftCardValueItem;
      View giftCardValueItem = ViewBindings.findChildViewById(rootView, id);
      if (giftCardValueItem == null) {
        break missingId;
      }
      // As with the action bar, a failure inside GiftCardBinding.bind stops the walk before any
      // text view is searched.
      GiftCardBinding binding_giftCardValueItem = GiftCardBinding.bind(giftCardValueItem);

      // From here on every lookup is a MaterialTextView with the same pattern. A missing one, say
      // tvDescription, leaves id at R.id.tvDescription when the block is left.
      id = R.id.tvCongratulationMessageTitle;
      MaterialTextView tvCongratulationMessageTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvCongratulationMessageValue;
      MaterialTextView tvCongratulationMessageValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationMessageValue == null) {
        break missingId;
      }

      id = R.id.tvCongratulationSection;
      MaterialTextView tvCongratulationSection = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationSection == null) {
        break missingId;
      }

      id = R.id.tvContactsSection;
      MaterialTextView tvContactsSection = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactsSection == null) {
        break missingId;
      }

      id = R.id.tvDateAndTimeTitle;
      MaterialTextView tvDateAndTimeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvDateAndTimeValue;
      MaterialTextView tvDateAndTimeValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTimeValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmailForReceiptTitle;
      MaterialTextView tvEmailForReceiptTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailForReceiptTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailForReceiptValue;
      MaterialTextView tvEmailForReceiptValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailForReceiptValue == null) {
        break missingId;
      }

      id = R.id.tvFromWhomTitle;
      MaterialTextView tvFromWhomTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromWhomTitle == null) {
        break missingId;
      }

      id = R.id.tvFromWhomValue;
      MaterialTextView tvFromWhomValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromWhomValue == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      MaterialTextView tvPrivacyPolicy = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSendingByEmailTitle;
      MaterialTextView tvSendingByEmailTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendingByEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvSendingByEmailValue;
      MaterialTextView tvSendingByEmailValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendingByEmailValue == null) {
        break missingId;
      }

      id = R.id.tvSendingBySmsTitle;
      MaterialTextView tvSendingBySmsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendingBySmsTitle == null) {
        break missingId;
      }

      id = R.id.tvSendingBySmsValue;
      MaterialTextView tvSendingBySmsValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendingBySmsValue == null) {
        break missingId;
      }

      id = R.id.tvSendingSection;
      MaterialTextView tvSendingSection = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendingSection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToWhomTitle;
      MaterialTextView tvToWhomTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToWhomTitle == null) {
        break missingId;
      }

      // This is the last required ID, so reaching the return below means all twenty-three lookups
      // succeeded.
      id = R.id.tvToWhomValue;
      MaterialTextView tvToWhomValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToWhomValue == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is another ViewGroup type, even
      // when every child was found. Arguments follow the constructor's parameter order. Because
      // most share one type, swapping two still compiles but silently assigns views to the wrong
      // fields.
      return new GiftCardReceiptBinding((ConstraintLayout) rootView, binding_actionBar, btnNext,
          binding_giftCardValueItem, tvCongratulationMessageTitle, tvCongratulationMessageValue,
          tvCongratulationSection, tvContactsSection, tvDateAndTimeTitle, tvDateAndTimeValue,
          tvDescription, tvEmailForReceiptTitle, tvEmailForReceiptValue, tvFromWhomTitle,
          tvFromWhomValue, tvPrivacyPolicy, tvSendingByEmailTitle, tvSendingByEmailValue,
          tvSendingBySmsTitle, tvSendingBySmsValue, tvSendingSection, tvTitle, tvToWhomTitle,
          tvToWhomValue);
    }
    // getResourceName turns the stored ID back into its full name in package:type/entry form, for
    // example one ending in id/tvToWhomValue.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing ID, not a list of every absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
