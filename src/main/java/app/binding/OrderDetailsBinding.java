/*
 * Gives typed, direct access to every view of an order-details screen whose root is a
 * ConstraintLayout, so callers can read fields instead of repeating id lookups. The static bind
 * method walks the already-inflated hierarchy once and resolves each child by its id from ViewIds.
 * Two included sub-layouts are wrapped in their own bindings, and everything is handed to the
 * private constructor in one call. If a required view is absent, bind stops at the first missing
 * id in its fixed lookup order and throws a NullPointerException naming that resource. getRoot
 * hands back the same root that bind received, which satisfies the ViewBinding contract.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances are immutable once built, and the constructor is private, so bind is the only way to
 * get one; every public field is final and non-null.
 */
public final class OrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, narrowed to
   * ConstraintLayout by the cast in bind's return statement.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included layout's root by id and
   * wraps it with ActionBarBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  /**
   * Like every public view field below, this is set exactly once from a lookup that bind has
   * already null-checked, so callers can use it without a null guard.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Another nested binding, built by LoadingBinding.bind from the child found under
   * ViewIds.clLoading; the raw child view itself is not kept on this class.
   */
  @NonNull
  public final LoadingBinding clLoading;

  @NonNull
  public final TextInputEditText etPromocode;

  /**
   * The four Guideline fields are stored only as references; nothing in this class reads or
   * positions them after construction.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  /**
   * ConstraintLayout Group instances toggle the visibility of the views they reference together,
   * so showing or hiding one of these affects several views at once without touching each field.
   */
  @NonNull
  public final Group groupDeliveryPrice;

  @NonNull
  public final Group groupDiscountPrice;

  @NonNull
  public final Group groupOverweightPrice;

  @NonNull
  public final TextInputLayout ilPromocode;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Declared as MaterialButton, not MaterialTextView, despite its prefix; the lookup in bind
   * assigns to this type, so the layout view must be a MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton tvAddFromCatalog;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvApplyPromocode;

  @NonNull
  public final MaterialTextView tvComment;

  @NonNull
  public final MaterialTextView tvCommentEdit;

  @NonNull
  public final MaterialTextView tvCountdownMessage;

  @NonNull
  public final MaterialTextView tvDeliveryPrice;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvHeaderComment;

  @NonNull
  public final MaterialTextView tvHeaderDeliveryMethod;

  @NonNull
  public final MaterialTextView tvHeaderInfoOrder;

  @NonNull
  public final MaterialTextView tvHeaderInterval;

  @NonNull
  public final MaterialTextView tvHeaderOrder;

  @NonNull
  public final MaterialTextView tvHeaderPayment;

  @NonNull
  public final MaterialTextView tvHeaderProducts;

  @NonNull
  public final MaterialTextView tvHeaderReceiver;

  @NonNull
  public final MaterialTextView tvHeaderStatus;

  @NonNull
  public final MaterialTextView tvInterval;

  @NonNull
  public final MaterialTextView tvIntervalEdit;

  @NonNull
  public final MaterialTextView tvOrderId;

  @NonNull
  public final MaterialTextView tvOverweightPrice;

  @NonNull
  public final MaterialTextView tvParamDiscount;

  @NonNull
  public final MaterialTextView tvParamProductPrice;

  @NonNull
  public final MaterialTextView tvParamTotalPrice;

  @NonNull
  public final MaterialTextView tvParamWeight;

  @NonNull
  public final MaterialTextView tvPayment;

  @NonNull
  public final MaterialTextView tvPaymentEdit;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvProductCount;

  @NonNull
  public final MaterialTextView tvPromocodeStatus;

  @NonNull
  public final MaterialTextView tvReceiver;

  @NonNull
  public final MaterialTextView tvReceiverEdit;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvValueDeliveryPrice;

  @NonNull
  public final MaterialTextView tvValueDiscount;

  @NonNull
  public final MaterialTextView tvValueOverweightPrice;

  @NonNull
  public final MaterialTextView tvValueProductCount;

  @NonNull
  public final MaterialTextView tvValueProductPrice;

  @NonNull
  public final MaterialTextView tvValueTotalPrice;

  @NonNull
  public final MaterialTextView tvValueWeight;

  /**
   * Typed as plain View, so any view class with this id is accepted by bind without a cast
   * failure.
   */
  @NonNull
  public final View vDividerComment;

  @NonNull
  public final View vDividerTotalPrice;

  /**
   * Every argument is positional and many share the MaterialTextView type, so swapping two of them
   * in the call from bind still compiles but wires the wrong views to the fields; keep this list,
   * the field list and the call site in the same order.
   */
  private OrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull LoadingBinding clLoading, @NonNull TextInputEditText etPromocode,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull Group groupDeliveryPrice,
      @NonNull Group groupDiscountPrice, @NonNull Group groupOverweightPrice,
      @NonNull TextInputLayout ilPromocode, @NonNull RecyclerView rvProducts,
      @NonNull NestedScrollView scrollContainer, @NonNull MaterialButton tvAddFromCatalog,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvApplyPromocode,
      @NonNull MaterialTextView tvComment, @NonNull MaterialTextView tvCommentEdit,
      @NonNull MaterialTextView tvCountdownMessage, @NonNull MaterialTextView tvDeliveryPrice,
      @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvHeaderComment,
      @NonNull MaterialTextView tvHeaderDeliveryMethod,
      @NonNull MaterialTextView tvHeaderInfoOrder, @NonNull MaterialTextView tvHeaderInterval,
      @NonNull MaterialTextView tvHeaderOrder, @NonNull MaterialTextView tvHeaderPayment,
      @NonNull MaterialTextView tvHeaderProducts, @NonNull MaterialTextView tvHeaderReceiver,
      @NonNull MaterialTextView tvHeaderStatus, @NonNull MaterialTextView tvInterval,
      @NonNull MaterialTextView tvIntervalEdit, @NonNull MaterialTextView tvOrderId,
      @NonNull MaterialTextView tvOverweightPrice, @NonNull MaterialTextView tvParamDiscount,
      @NonNull MaterialTextView tvParamProductPrice, @NonNull MaterialTextView tvParamTotalPrice,
      @NonNull MaterialTextView tvParamWeight, @NonNull MaterialTextView tvPayment,
      @NonNull MaterialTextView tvPaymentEdit, @NonNull MaterialTextView tvPhone,
      @NonNull MaterialTextView tvProductCount, @NonNull MaterialTextView tvPromocodeStatus,
      @NonNull MaterialTextView tvReceiver, @NonNull MaterialTextView tvReceiverEdit,
      @NonNull MaterialTextView tvStatus, @NonNull MaterialTextView tvValueDeliveryPrice,
      @NonNull MaterialTextView tvValueDiscount, @NonNull MaterialTextView tvValueOverweightPrice,
      @NonNull MaterialTextView tvValueProductCount, @NonNull MaterialTextView tvValueProductPrice,
      @NonNull MaterialTextView tvValueTotalPrice, @NonNull MaterialTextView tvValueWeight,
      @NonNull View vDividerComment, @NonNull View vDividerTotalPrice) {
    // No null checks happen here; the non-null guarantee on every field rests entirely on bind
    // having rejected null lookups before calling this constructor.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clLoading = clLoading;
    this.etPromocode = etPromocode;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.groupDeliveryPrice = groupDeliveryPrice;
    this.groupDiscountPrice = groupDiscountPrice;
    this.groupOverweightPrice = groupOverweightPrice;
    this.ilPromocode = ilPromocode;
    this.rvProducts = rvProducts;
    this.scrollContainer = scrollContainer;
    this.tvAddFromCatalog = tvAddFromCatalog;
    this.tvAddress = tvAddress;
    this.tvApplyPromocode = tvApplyPromocode;
    this.tvComment = tvComment;
    this.tvCommentEdit = tvCommentEdit;
    this.tvCountdownMessage = tvCountdownMessage;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvEmail = tvEmail;
    this.tvHeaderComment = tvHeaderComment;
    this.tvHeaderDeliveryMethod = tvHeaderDeliveryMethod;
    this.tvHeaderInfoOrder = tvHeaderInfoOrder;
    this.tvHeaderInterval = tvHeaderInterval;
    this.tvHeaderOrder = tvHeaderOrder;
    this.tvHeaderPayment = tvHeaderPayment;
    this.tvHeaderProducts = tvHeaderProducts;
    this.tvHeaderReceiver = tvHeaderReceiver;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvInterval = tvInterval;
    this.tvIntervalEdit = tvIntervalEdit;
    this.tvOrderId = tvOrderId;
    this.tvOverweightPrice = tvOverweightPrice;
    this.tvParamDiscount = tvParamDiscount;
    this.tvParamProductPrice = tvParamProductPrice;
    this.tvParamTotalPrice = tvParamTotalPrice;
    this.tvParamWeight = tvParamWeight;
    this.tvPayment = tvPayment;
    this.tvPaymentEdit = tvPaymentEdit;
    this.tvPhone = tvPhone;
    this.tvProductCount = tvProductCount;
    this.tvPromocodeStatus = tvPromocodeStatus;
    this.tvReceiver = tvReceiver;
    this.tvReceiverEdit = tvReceiverEdit;
    this.tvStatus = tvStatus;
    this.tvValueDeliveryPrice = tvValueDeliveryPrice;
    this.tvValueDiscount = tvValueDiscount;
    this.tvValueOverweightPrice = tvValueOverweightPrice;
    this.tvValueProductCount = tvValueProductCount;
    this.tvValueProductPrice = tvValueProductPrice;
    this.tvValueTotalPrice = tvValueTotalPrice;
    this.tvValueWeight = tvValueWeight;
    this.vDividerComment = vDividerComment;
    this.vDividerTotalPrice = vDividerTotalPrice;
  }

  /**
   * Returns the same stored instance on every call, never a new lookup, so identity comparisons
   * against the root stay stable for the life of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves all views of the layout beneath rootView and returns a fully populated binding, or
   * throws if any is missing; the view must already be inflated, because this method only searches
   * and never inflates.
   */
  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure path: any break jumps past the return straight to
    // the throw below, so reaching the end of the block normally is impossible. The label shares
    // its name with the String at the end, but Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView and skips
      // rootView itself, so the root's own id is never matched here.
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing action bar is reported before
      // any nested binding is attempted, and the constructor receives this binding, not the raw
      // child.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      // Lookups run in a fixed sequence and stop at the first null, so when several views are
      // absent only the earliest one is reported. For example, if both btnSave and tvEmail are
      // missing, the exception names btnSave and tvEmail is never searched for.
      id = ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      // Typed as View because it only serves as the root handed to LoadingBinding.bind; the
      // concrete class of that child does not matter at this point.
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding binding_clLoading = LoadingBinding.bind(clLoading);

      id = ViewIds.etPromocode;
      TextInputEditText etPromocode = ViewBindings.findChildViewById(rootView, id);
      if (etPromocode == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment, so a view that has the right id but is not a Guideline raises
      // ClassCastException here rather than the missing-view exception.
      id = ViewIds.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      // A Group found here is stored as is; bind does not check which views the group references,
      // only that a Group with this id exists under the root.
      id = ViewIds.groupDeliveryPrice;
      Group groupDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryPrice == null) {
        break missingId;
      }

      id = ViewIds.groupDiscountPrice;
      Group groupDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscountPrice == null) {
        break missingId;
      }

      id = ViewIds.groupOverweightPrice;
      Group groupOverweightPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupOverweightPrice == null) {
        break missingId;
      }

      id = ViewIds.ilPromocode;
      TextInputLayout ilPromocode = ViewBindings.findChildViewById(rootView, id);
      if (ilPromocode == null) {
        break missingId;
      }

      // The RecyclerView is only located; adapters and layout managers are left for callers to
      // attach after bind returns.
      id = ViewIds.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Assigned to MaterialButton to match the field type; a layout view of another class with
      // this id fails with ClassCastException at this line.
      id = ViewIds.tvAddFromCatalog;
      MaterialButton tvAddFromCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFromCatalog == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tvApplyPromocode;
      MaterialTextView tvApplyPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPromocode == null) {
        break missingId;
      }

      id = ViewIds.tvComment;
      MaterialTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = ViewIds.tvCommentEdit;
      MaterialTextView tvCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEdit == null) {
        break missingId;
      }

      id = ViewIds.tvCountdownMessage;
      MaterialTextView tvCountdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMessage == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryPrice;
      MaterialTextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = ViewIds.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderComment;
      MaterialTextView tvHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderComment == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderDeliveryMethod;
      MaterialTextView tvHeaderDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDeliveryMethod == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderInfoOrder;
      MaterialTextView tvHeaderInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderInfoOrder == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderInterval;
      MaterialTextView tvHeaderInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderInterval == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderOrder;
      MaterialTextView tvHeaderOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderOrder == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderPayment;
      MaterialTextView tvHeaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPayment == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderProducts;
      MaterialTextView tvHeaderProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderProducts == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderReceiver;
      MaterialTextView tvHeaderReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderReceiver == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderStatus;
      MaterialTextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvInterval;
      MaterialTextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = ViewIds.tvIntervalEdit;
      MaterialTextView tvIntervalEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalEdit == null) {
        break missingId;
      }

      id = ViewIds.tvOrderId;
      MaterialTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tvOverweightPrice;
      MaterialTextView tvOverweightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOverweightPrice == null) {
        break missingId;
      }

      id = ViewIds.tvParamDiscount;
      MaterialTextView tvParamDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvParamDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvParamProductPrice;
      MaterialTextView tvParamProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvParamProductPrice == null) {
        break missingId;
      }

      id = ViewIds.tvParamTotalPrice;
      MaterialTextView tvParamTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvParamWeight;
      MaterialTextView tvParamWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvParamWeight == null) {
        break missingId;
      }

      id = ViewIds.tvPayment;
      MaterialTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentEdit;
      MaterialTextView tvPaymentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentEdit == null) {
        break missingId;
      }

      id = ViewIds.tvPhone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tvProductCount;
      MaterialTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // Each remaining text view follows the same pattern: record the id, look it up, and break on
      // null, so a maintainer adding a view must copy all three steps to keep the error message
      // accurate.
      id = ViewIds.tvPromocodeStatus;
      MaterialTextView tvPromocodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodeStatus == null) {
        break missingId;
      }

      id = ViewIds.tvReceiver;
      MaterialTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = ViewIds.tvReceiverEdit;
      MaterialTextView tvReceiverEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverEdit == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvValueDeliveryPrice;
      MaterialTextView tvValueDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDeliveryPrice == null) {
        break missingId;
      }

      id = ViewIds.tvValueDiscount;
      MaterialTextView tvValueDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvValueOverweightPrice;
      MaterialTextView tvValueOverweightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOverweightPrice == null) {
        break missingId;
      }

      id = ViewIds.tvValueProductCount;
      MaterialTextView tvValueProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProductCount == null) {
        break missingId;
      }

      id = ViewIds.tvValueProductPrice;
      MaterialTextView tvValueProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProductPrice == null) {
        break missingId;
      }

      id = ViewIds.tvValueTotalPrice;
      MaterialTextView tvValueTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvValueWeight;
      MaterialTextView tvValueWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWeight == null) {
        break missingId;
      }

      // Both divider lookups are typed as plain View, so unlike the typed lookups above they
      // cannot fail with ClassCastException; they fail only if the id is absent.
      id = ViewIds.vDividerComment;
      View vDividerComment = ViewBindings.findChildViewById(rootView, id);
      if (vDividerComment == null) {
        break missingId;
      }

      id = ViewIds.vDividerTotalPrice;
      View vDividerTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTotalPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded, so a root of
      // another class throws ClassCastException here, after the whole search, not at the start.
      // Argument order must mirror the constructor's parameter list exactly.
      return new OrderDetailsBinding((ConstraintLayout) rootView, binding_actionBar, btnCancel,
          btnSave, binding_clLoading, etPromocode, glBottom, glEnd, glStart, glTop,
          groupDeliveryPrice, groupDiscountPrice, groupOverweightPrice, ilPromocode, rvProducts,
          scrollContainer, tvAddFromCatalog, tvAddress, tvApplyPromocode, tvComment, tvCommentEdit,
          tvCountdownMessage, tvDeliveryPrice, tvEmail, tvHeaderComment, tvHeaderDeliveryMethod,
          tvHeaderInfoOrder, tvHeaderInterval, tvHeaderOrder, tvHeaderPayment, tvHeaderProducts,
          tvHeaderReceiver, tvHeaderStatus, tvInterval, tvIntervalEdit, tvOrderId,
          tvOverweightPrice, tvParamDiscount, tvParamProductPrice, tvParamTotalPrice, tvParamWeight,
          tvPayment, tvPaymentEdit, tvPhone, tvProductCount, tvPromocodeStatus, tvReceiver,
          tvReceiverEdit, tvStatus, tvValueDeliveryPrice, tvValueDiscount, tvValueOverweightPrice,
          tvValueProductCount, tvValueProductPrice, tvValueTotalPrice, tvValueWeight,
          vDividerComment, vDividerTotalPrice);
    }
    // Reached only through a break, when id still holds the value assigned just before the failed
    // lookup. getResourceName turns that id into a readable package:type/entry name, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message ends with the resource name
    // from the line above, so a crash log identifies which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
