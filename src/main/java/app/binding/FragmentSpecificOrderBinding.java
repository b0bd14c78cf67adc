/*
 * Wraps an already inflated order-details screen whose root is a ConstraintLayout. It finds every
 * required view by id once and exposes each one as a public final field. The static bind method
 * walks a fixed list of ids under the given root and stops at the first id that has no match. If
 * every id is found, it passes all results, in order, to the private constructor. Five ids point
 * at included sub-layouts; for those, bind hands the found view to another binding class's bind
 * and stores that nested binding instead of the raw view. A failed lookup ends in a
 * NullPointerException naming the missing id's resource, so callers get either a fully populated
 * object or none.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

/**
 * Instances exist only through bind, because the constructor is private. Every field is final and
 * assigned once, so a binding never changes which views it refers to after creation.
 */
public final class FragmentSpecificOrderBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout. getRoot returns this same instance, and
   * every other field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ActionBarBinding.bind from the view with id actionBar, so callers reach the toolbar's
   * own children through this nested binding rather than through a raw View.
   */
  @NonNull
  public final ActionBarBinding includedToolbar;

  /**
   * Each button below is found by an id spelled like its field name. bind fails before
   * construction if any one of them is absent, so callers can use them without null checks.
   */
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnCancelOrder;

  @NonNull
  public final MaterialButton btnDeleteAll;

  @NonNull
  public final MaterialButton btnEditOrder;

  @NonNull
  public final MaterialButton btnInPlace;

  @NonNull
  public final MaterialButton btnOnMyWay;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnRateOrder;

  @NonNull
  public final MaterialButton btnRepeatOrder;

  @NonNull
  public final MaterialButton btnSendReplacement;

  @NonNull
  public final MaterialButton btnTrackMyOrder;

  @NonNull
  public final FrameLayout flCopyOrderNumber;

  /**
   * Nested binding created by LinearRootBinding.bind from the view with id includeGooglePayButton.
   * Through this field, the included view is reachable only via that binding.
   */
  @NonNull
  public final LinearRootBinding includeGooglePayButton;

  /**
   * Resolved from the id ivCopyOrderNumber, not from an id matching the field name, and wrapped by
   * LoadingAnimationBinding.bind. Anyone tracing this field back to the layout must look for that
   * id.
   */
  @NonNull
  public final LoadingAnimationBinding copyOrderNumberBinding;

  @NonNull
  public final AppCompatImageView ivPostamatQrCode;

  /**
   * The LinearLayouts below are only held here. This class never changes their visibility or
   * children, so any showing or hiding is done by callers through these fields.
   */
  @NonNull
  public final LinearLayout llDeliveryOverweight;

  @NonNull
  public final LinearLayout llDeliveryPure;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPriceBlock;

  @NonNull
  public final LinearLayout llWeightContainer;

  /**
   * Wraps the view with id orderMessage via MessageTextBinding.bind, so the included layout's
   * children are reached through this nested binding.
   */
  @NonNull
  public final MessageTextBinding orderMessageBinding;

  @NonNull
  public final LayoutOrderTimerBinding orderTimerBinding;

  @NonNull
  public final LinearLayout pickupStatusContainer;

  /**
   * Found by the id rbRatingApp rather than an id named ratingBar, so renaming either the field or
   * the layout id means changing that lookup in bind as well.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvReplaces;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each text view is exposed directly and the binding holds no text state. Binding the same root
   * again yields a new object that points at the same views.
   */
  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvDeliveryMethod;

  @NonNull
  public final MaterialTextView tvDeliveryOverweightPrice;

  @NonNull
  public final MaterialTextView tvDeliveryPure;

  @NonNull
  public final MaterialTextView tvDeliveryTitle;

  @NonNull
  public final MaterialTextView tvDiscount;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvGiftMessageText;

  @NonNull
  public final MaterialTextView tvGiftMessageTitle;

  @NonNull
  public final MaterialTextView tvGiftSenderName;

  @NonNull
  public final MaterialTextView tvGiftSenderTitle;

  @NonNull
  public final MaterialTextView tvGoodsAmount;

  @NonNull
  public final MaterialTextView tvNotAvailableList;

  @NonNull
  public final MaterialTextView tvOrderId;

  @NonNull
  public final MaterialTextView tvOrderList;

  @NonNull
  public final MaterialTextView tvOrderStatus;

  @NonNull
  public final MaterialTextView tvPartnerName;

  @NonNull
  public final MaterialTextView tvPartnerType;

  @NonNull
  public final MaterialTextView tvPaymentMethod;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvPostamatCodeTitle;

  @NonNull
  public final MaterialTextView tvPostamatCodeValue;

  @NonNull
  public final MaterialTextView tvPriceWithoutDiscounts;

  @NonNull
  public final MaterialTextView tvRatingTitle;

  @NonNull
  public final MaterialTextView tvReceiver;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvWeight;

  @NonNull
  public final View vDividerTotalPrice;

  private FragmentSpecificOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding includedToolbar, @NonNull MaterialButton btnCall,
      @NonNull MaterialButton btnCancelOrder, @NonNull MaterialButton btnDeleteAll,
      @NonNull MaterialButton btnEditOrder, @NonNull MaterialButton btnInPlace,
      @NonNull MaterialButton btnOnMyWay, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnRateOrder, @NonNull MaterialButton btnRepeatOrder,
      @NonNull MaterialButton btnSendReplacement, @NonNull MaterialButton btnTrackMyOrder,
      @NonNull FrameLayout flCopyOrderNumber, @NonNull LinearRootBinding includeGooglePayButton,
      @NonNull LoadingAnimationBinding copyOrderNumberBinding,
      @NonNull AppCompatImageView ivPostamatQrCode, @NonNull LinearLayout llDeliveryOverweight,
      @NonNull LinearLayout llDeliveryPure, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPriceBlock, @NonNull LinearLayout llWeightContainer,
      @NonNull MessageTextBinding orderMessageBinding, @NonNull LayoutOrderTimerBinding orderTimerBinding,
      @NonNull LinearLayout pickupStatusContainer, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvReplaces,
      @NonNull NestedScrollView scrollContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvDateTime,
      @NonNull MaterialTextView tvDeliveryMethod, @NonNull MaterialTextView tvDeliveryOverweightPrice,
      @NonNull MaterialTextView tvDeliveryPure, @NonNull MaterialTextView tvDeliveryTitle,
      @NonNull MaterialTextView tvDiscount, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvGiftMessageText, @NonNull MaterialTextView tvGiftMessageTitle,
      @NonNull MaterialTextView tvGiftSenderName, @NonNull MaterialTextView tvGiftSenderTitle,
      @NonNull MaterialTextView tvGoodsAmount, @NonNull MaterialTextView tvNotAvailableList,
      @NonNull MaterialTextView tvOrderId, @NonNull MaterialTextView tvOrderList,
      @NonNull MaterialTextView tvOrderStatus, @NonNull MaterialTextView tvPartnerName,
      @NonNull MaterialTextView tvPartnerType, @NonNull MaterialTextView tvPaymentMethod,
      @NonNull MaterialTextView tvPhone, @NonNull MaterialTextView tvPostamatCodeTitle,
      @NonNull MaterialTextView tvPostamatCodeValue, @NonNull MaterialTextView tvPriceWithoutDiscounts,
      @NonNull MaterialTextView tvRatingTitle, @NonNull MaterialTextView tvReceiver,
      @NonNull MaterialTextView tvTotalPrice, @NonNull MaterialTextView tvWeight,
      @NonNull View vDividerTotalPrice) {
    // Plain assignments, one per parameter, with no validation. The order of these lines has no
    // effect; only the parameter order matters.
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.btnCall = btnCall;
    this.btnCancelOrder = btnCancelOrder;
    this.btnDeleteAll = btnDeleteAll;
    this.btnEditOrder = btnEditOrder;
    this.btnInPlace = btnInPlace;
    this.btnOnMyWay = btnOnMyWay;
    this.btnPay = btnPay;
    this.btnRateOrder = btnRateOrder;
    this.btnRepeatOrder = btnRepeatOrder;
    this.btnSendReplacement = btnSendReplacement;
    this.btnTrackMyOrder = btnTrackMyOrder;
    this.flCopyOrderNumber = flCopyOrderNumber;
    this.includeGooglePayButton = includeGooglePayButton;
    this.copyOrderNumberBinding = copyOrderNumberBinding;
    this.ivPostamatQrCode = ivPostamatQrCode;
    this.llDeliveryOverweight = llDeliveryOverweight;
    this.llDeliveryPure = llDeliveryPure;
    this.llDiscount = llDiscount;
    this.llPriceBlock = llPriceBlock;
    this.llWeightContainer = llWeightContainer;
    this.orderMessageBinding = orderMessageBinding;
    this.orderTimerBinding = orderTimerBinding;
    this.pickupStatusContainer = pickupStatusContainer;
    this.ratingBar = ratingBar;
    this.rvOrder = rvOrder;
    this.rvReplaces = rvReplaces;
    this.scrollContainer = scrollContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvAddress = tvAddress;
    this.tvDateTime = tvDateTime;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDeliveryOverweightPrice = tvDeliveryOverweightPrice;
    this.tvDeliveryPure = tvDeliveryPure;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvDiscount = tvDiscount;
    this.tvEmail = tvEmail;
    this.tvGiftMessageText = tvGiftMessageText;
    this.tvGiftMessageTitle = tvGiftMessageTitle;
    this.tvGiftSenderName = tvGiftSenderName;
    this.tvGiftSenderTitle = tvGiftSenderTitle;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvNotAvailableList = tvNotAvailableList;
    this.tvOrderId = tvOrderId;
    this.tvOrderList = tvOrderList;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerType = tvPartnerType;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPhone = tvPhone;
    this.tvPostamatCodeTitle = tvPostamatCodeTitle;
    this.tvPostamatCodeValue = tvPostamatCodeValue;
    this.tvPriceWithoutDiscounts = tvPriceWithoutDiscounts;
    this.tvRatingTitle = tvRatingTitle;
    this.tvReceiver = tvReceiver;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWeight = tvWeight;
    this.vDividerTotalPrice = vDividerTotalPrice;
  }

  /**
   * Satisfies ViewBinding by returning the stored root directly, so the result is the same
   * ConstraintLayout that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required view in the fixed sequence below and returns a new binding, or throws
   * NullPointerException for the first id with no matching view. Nothing is inflated here, so the
   * tree must already exist. The root must be a ConstraintLayout; otherwise the cast at the return
   * fails with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static FragmentSpecificOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block used as a single failure exit: any break jumps past the return to the error
    // path, where id still holds the id of the lookup that failed. Java keeps labels and local
    // variables in separate namespaces, so the String missingId declared later does not clash with
    // this label.
    missingId: {
      id = ViewIds.actionBar;
      // ViewBindings.findChildViewById searches the views beneath rootView for this id and returns
      // null when none matches. A null takes the break, so no nested binding is ever built from
      // nothing.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, and sits outside the break
      // path. Any exception it throws therefore leaves this method directly rather than through
      // the missing-id message.
      ActionBarBinding binding_includedToolbar = ActionBarBinding.bind(includedToolbar);

      // From here each lookup repeats one pattern: set id, search, break on null. Example: if no
      // view has id btnPay, id is left as ViewIds.btnPay and the break fires. btnRateOrder and
      // every later id are never searched, and the message names the resource of ViewIds.btnPay.
      id = ViewIds.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = ViewIds.btnCancelOrder;
      MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = ViewIds.btnDeleteAll;
      MaterialButton btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = ViewIds.btnEditOrder;
      MaterialButton btnEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOrder == null) {
        break missingId;
      }

      id = ViewIds.btnInPlace;
      MaterialButton btnInPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnInPlace == null) {
        break missingId;
      }

      id = ViewIds.btnOnMyWay;
      MaterialButton btnOnMyWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOnMyWay == null) {
        break missingId;
      }

      id = ViewIds.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.btnRateOrder;
      MaterialButton btnRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRateOrder == null) {
        break missingId;
      }

      id = ViewIds.btnRepeatOrder;
      MaterialButton btnRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatOrder == null) {
        break missingId;
      }

      id = ViewIds.btnSendReplacement;
      MaterialButton btnSendReplacement = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReplacement == null) {
        break missingId;
      }

      id = ViewIds.btnTrackMyOrder;
      MaterialButton btnTrackMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackMyOrder == null) {
        break missingId;
      }

      id = ViewIds.flCopyOrderNumber;
      // findChildViewById is generic, so the view's type comes from the variable's declared type.
      // If the view with this id is of an incompatible class, the failure is a ClassCastException
      // at this assignment, not the missing-id error.
      FrameLayout flCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (flCopyOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.includeGooglePayButton;
      // Kept as a plain View because only LinearRootBinding.bind consumes it. The wrapper is held
      // under a binding_ prefixed name, and that wrapper is what reaches the constructor.
      View includeGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (includeGooglePayButton == null) {
        break missingId;
      }
      LinearRootBinding binding_includeGooglePayButton = LinearRootBinding.bind(includeGooglePayButton);

      // The id ivCopyOrderNumber feeds the field copyOrderNumberBinding, while flCopyOrderNumber
      // above is looked up separately. Moving or renaming that id in the layout must be matched
      // here.
      id = ViewIds.ivCopyOrderNumber;
      View copyOrderNumberBinding = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNumberBinding == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so LoadingAnimationBinding.bind only ever
      // receives a view that was found.
      LoadingAnimationBinding binding_copyOrderNumberBinding = LoadingAnimationBinding.bind(copyOrderNumberBinding);

      id = ViewIds.ivPostamatQrCode;
      AppCompatImageView ivPostamatQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPostamatQrCode == null) {
        break missingId;
      }

      id = ViewIds.llDeliveryOverweight;
      LinearLayout llDeliveryOverweight = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryOverweight == null) {
        break missingId;
      }

      id = ViewIds.llDeliveryPure;
      LinearLayout llDeliveryPure = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryPure == null) {
        break missingId;
      }

      id = ViewIds.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = ViewIds.llPriceBlock;
      LinearLayout llPriceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBlock == null) {
        break missingId;
      }

      id = ViewIds.llWeightContainer;
      LinearLayout llWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeightContainer == null) {
        break missingId;
      }

      // Like the toolbar and the timer, orderMessage is an included layout. The lookup yields a
      // View, which MessageTextBinding.bind turns into the stored binding.
      id = ViewIds.orderMessage;
      View orderMessageBinding = ViewBindings.findChildViewById(rootView, id);
      if (orderMessageBinding == null) {
        break missingId;
      }
      MessageTextBinding binding_orderMessageBinding = MessageTextBinding.bind(orderMessageBinding);

      // The id `orderTimer` is wrapped in LayoutOrderTimerBinding, and the result is stored as
      // `orderTimerBinding`.
      id = ViewIds.orderTimer;
      View orderTimerBinding = ViewBindings.findChildViewById(rootView, id);
      if (orderTimerBinding == null) {
        break missingId;
      }
      // Same wrap step as the other included layouts: the binding_ local, not the raw view,
      // reaches the constructor.
      LayoutOrderTimerBinding binding_orderTimerBinding = LayoutOrderTimerBinding.bind(orderTimerBinding);

      id = ViewIds.pickupStatusContainer;
      LinearLayout pickupStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatusContainer == null) {
        break missingId;
      }

      // The rating bar is matched by rbRatingApp, so the field ratingBar and this id differ, and
      // both must be updated together.
      id = ViewIds.rbRatingApp;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here. This method sets no adapter or layout manager on
      // them, so that setup belongs to the caller.
      id = ViewIds.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = ViewIds.rvReplaces;
      RecyclerView rvReplaces = ViewBindings.findChildViewById(rootView, id);
      if (rvReplaces == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Located like any other view; no refresh listener is attached here.
      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The text views below follow the shared pattern, and none of them is written to here. Their
      // content comes from the layout or from later caller code.
      id = ViewIds.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tvDateTime;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryMethod;
      MaterialTextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryOverweightPrice;
      MaterialTextView tvDeliveryOverweightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOverweightPrice == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryPure;
      MaterialTextView tvDeliveryPure = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPure == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryTitle;
      MaterialTextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDiscount;
      MaterialTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.tvGiftMessageText;
      MaterialTextView tvGiftMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMessageText == null) {
        break missingId;
      }

      id = ViewIds.tvGiftMessageTitle;
      MaterialTextView tvGiftMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGiftSenderName;
      MaterialTextView tvGiftSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSenderName == null) {
        break missingId;
      }

      id = ViewIds.tvGiftSenderTitle;
      MaterialTextView tvGiftSenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSenderTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGoodsAmount;
      MaterialTextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = ViewIds.tvNotAvailableList;
      MaterialTextView tvNotAvailableList = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableList == null) {
        break missingId;
      }

      id = ViewIds.tvOrderId;
      MaterialTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tvOrderList;
      MaterialTextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = ViewIds.tvOrderStatus;
      MaterialTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvPartnerName;
      MaterialTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = ViewIds.tvPartnerType;
      MaterialTextView tvPartnerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerType == null) {
        break missingId;
      }

      id = ViewIds.tvPaymentMethod;
      MaterialTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.tvPhone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tvPostamatCodeTitle;
      MaterialTextView tvPostamatCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostamatCodeTitle == null) {
        break missingId;
      }

      id = ViewIds.tvPostamatCodeValue;
      MaterialTextView tvPostamatCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPostamatCodeValue == null) {
        break missingId;
      }

      id = ViewIds.tvPriceWithoutDiscounts;
      MaterialTextView tvPriceWithoutDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithoutDiscounts == null) {
        break missingId;
      }

      id = ViewIds.tvRatingTitle;
      MaterialTextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReceiver;
      MaterialTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvWeight;
      MaterialTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = ViewIds.vDividerTotalPrice;
      // Last lookup. It is typed as a plain View, so a view of any class carrying this id is
      // accepted.
      View vDividerTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must line up one-to-one with the
      // constructor's parameter list. The cast of rootView to ConstraintLayout happens here and is
      // the only check on the root's type.
      return new FragmentSpecificOrderBinding((ConstraintLayout) rootView, binding_includedToolbar, btnCall,
          btnCancelOrder, btnDeleteAll, btnEditOrder, btnInPlace, btnOnMyWay, btnPay, btnRateOrder,
          btnRepeatOrder, btnSendReplacement, btnTrackMyOrder, flCopyOrderNumber,
          binding_includeGooglePayButton, binding_copyOrderNumberBinding, ivPostamatQrCode,
          llDeliveryOverweight, llDeliveryPure, llDiscount, llPriceBlock, llWeightContainer,
          binding_orderMessageBinding, binding_orderTimerBinding, pickupStatusContainer, ratingBar,
          rvOrder, rvReplaces, scrollContainer, swipeRefresh, tvAddress, tvDateTime,
          tvDeliveryMethod, tvDeliveryOverweightPrice, tvDeliveryPure, tvDeliveryTitle, tvDiscount,
          tvEmail, tvGiftMessageText, tvGiftMessageTitle, tvGiftSenderName, tvGiftSenderTitle,
          tvGoodsAmount, tvNotAvailableList, tvOrderId, tvOrderList, tvOrderStatus, tvPartnerName,
          tvPartnerType, tvPaymentMethod, tvPhone, tvPostamatCodeTitle, tvPostamatCodeValue,
          tvPriceWithoutDiscounts, tvRatingTitle, tvReceiver, tvTotalPrice, tvWeight,
          vDividerTotalPrice);
    }
    // Runs only after a break, so id holds the failing lookup's id. getResourceName returns the
    // fully qualified package:type/entry name, which points the message at a concrete layout id.
    // If the id were unknown to the resources, it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to that resource name. A layout lacking any
    // required view therefore fails fast at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
