/*
 * Binds the cart screen's view tree to typed references. A single static bind call walks a fixed
 * sequence of view IDs under a given root and stops at the first one it cannot find. Otherwise it
 * hands every found view to the private constructor in one positional call. Four of the lookups
 * are wrapped at once in nested bindings (a toolbar, a loading layout and two progress bars), so
 * their own children are reached through those objects. The result exposes the root through
 * getRoot and every child as a public final field that is fixed for the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so the root can be handed to code that only knows that interface. The
 * class is final and its constructor is private, so bind is the only way to obtain an instance,
 * and every instance has passed all of bind's null checks.
 */
public final class CartBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the very object passed to bind, cast to
     * ConstraintLayout, so the layout's top-level view must be of that class or bind fails with
     * ClassCastException after all child lookups have succeeded.
     */
    private final ConstraintLayout root;

    /**
     * Nested binding over the view found under ViewIds.actionBar, not under an ID named toolbar.
     * The toolbar's own child views are reached through this object rather than through fields of
     * this class.
     */
    public final MenuToolbarBinding toolbar;

    /**
     * Found under ViewIds.btnCatalog and checked before any other button. The binding only stores
     * the reference, so listeners and visibility are left to whoever holds this binding.
     */
    public final MaterialButton btnCatalog;

    /**
     * Found under ViewIds.btnClearCart. If that ID were absent from the layout, bind would stop at
     * this lookup, and the exception message would name this ID because it is the last value
     * assigned to id before the failing check.
     */
    public final MaterialButton btnClearCart;

    /**
     * Found under ViewIds.btnContinueShopping. It has the same declared type as the other three
     * MaterialButton fields, so only its argument position in bind's constructor call decides
     * which button lands here.
     */
    public final MaterialButton btnContinueShopping;

    /**
     * Found under ViewIds.btnSendOrder, the last of the four buttons in lookup order. The lookup
     * after it is the loading container, so a missing send button means that container is never
     * searched.
     */
    public final MaterialButton btnSendOrder;

    /**
     * Nested binding built from the view under ViewIds.clLoading, not an ID called loading. It is
     * created right after that view is found, before the scroll container is looked up.
     */
    public final EmptyLayoutBinding loading;

    /**
     * The NestedScrollView under ViewIds.contentContainer. bind assigns it through an implicit
     * cast, so a view of another class under that ID fails with ClassCastException rather than
     * taking the missing-view path.
     */
    public final NestedScrollView contentContainer;

    /**
     * The edit text found under ViewIds.etPromoCode. The field name differs from the ID, which
     * matters when tracing a missing-view message back to this field.
     */
    public final TextInputEditText promoCodeInput;

    /**
     * Nested binding over the view under ViewIds.iFreeDeliveryBar. It shares its type with
     * minPriceBar, so the two are told apart only by their order in the constructor's parameter
     * list and in bind's call.
     */
    public final ProgressTitleBinding freeDeliveryBar;

    /**
     * Nested binding over the view under ViewIds.iMinPriceBar. It is looked up after the
     * free-delivery bar, so if both views were absent, only the free-delivery ID would be
     * reported.
     */
    public final ProgressTitleBinding minPriceBar;

    /**
     * The TextInputLayout under ViewIds.ilPromoCode, which sits alongside promoCodeInput. Their
     * types differ, so passing one in place of the other in the constructor call would not
     * compile, unlike the same-typed neighbours elsewhere in the list.
     */
    public final TextInputLayout promoCodeLayout;

    /**
     * First of seven AppCompatImageView fields, found under ViewIds.ivDeliveryAddressEdit. All
     * seven share one type, so reordering their arguments in bind would still compile but would
     * attach each reference to the wrong image.
     */
    public final AppCompatImageView ivDeliveryAddressEdit;

    /**
     * Found under ViewIds.ivDeliveryEdit. It sits next to ivDeliveryAddressEdit in both the
     * parameter list and the lookup order, and the two must stay in matching positions.
     */
    public final AppCompatImageView ivDeliveryEdit;

    /**
     * Found under ViewIds.ivQuaneDexEdit. It is grouped with rlQuaneDex and tvQuaneDex only by
     * name; nothing in this class ties the three views together beyond their shared root.
     */
    public final AppCompatImageView ivQuaneDexEdit;

    /**
     * Found under ViewIds.ivPickupEdit. It precedes the two other pickup image views in lookup
     * order, so a layout missing all three would report only this ID.
     */
    public final AppCompatImageView ivPickupEdit;

    /**
     * Found under ViewIds.ivPickupIntervalEdit and stored as-is, with no listener attached, like
     * every view reference this class holds.
     */
    public final AppCompatImageView ivPickupIntervalEdit;

    public final AppCompatImageView ivPickupShopEdit;

    /**
     * Found under ViewIds.ivShipmentEdit, the last of the seven image views. The LinearLayout
     * lookups start right after it.
     */
    public final AppCompatImageView ivShipmentEdit;

    /**
     * First of seven LinearLayout fields, found under ViewIds.llAvailableProducts. Because of the
     * implicit cast on assignment, a layout that declares a different container class under this
     * ID fails with ClassCastException inside bind.
     */
    public final LinearLayout llAvailableProducts;

    /**
     * Found under ViewIds.llDelivery. It is distinct from llDeliveryDetails, which is looked up
     * immediately after it under its own ID.
     */
    public final LinearLayout llDelivery;

    /**
     * Found under ViewIds.llDeliveryDetails. It shares the LinearLayout type with six other
     * fields, so its argument position in bind's constructor call is what ties it to this field.
     */
    public final LinearLayout llDeliveryDetails;

    /**
     * Found under ViewIds.llDiscount. It is separate from llPromocodeDiscount, which has its own
     * ID and is looked up three steps later.
     */
    public final LinearLayout llDiscount;

    /**
     * Found under ViewIds.llOverweight. It shares its name stem with tvOverweight and
     * tvOverweightWarning, which are separate lookups later in bind.
     */
    public final LinearLayout llOverweight;

    /**
     * Found under ViewIds.llPickupDetails. The pickup and delivery detail containers are both
     * required, so a layout that omits either one cannot be bound at all.
     */
    public final LinearLayout llPickupDetails;

    /**
     * Found under ViewIds.llPromocodeDiscount, the last LinearLayout lookup. The RelativeLayout
     * lookups follow it.
     */
    public final LinearLayout llPromocodeDiscount;

    /**
     * First of six RelativeLayout fields, counting rvPromoCodeContainer; this one is found under
     * ViewIds.rlQuaneDex. Same-typed neighbours again rely on argument order alone.
     */
    public final RelativeLayout rlQuaneDex;

    /**
     * Found under ViewIds.rlShipmentDetails. It is held alongside tvShipmentCaption and
     * ivShipmentEdit, each of which is bound from its own ID rather than searched inside this
     * container.
     */
    public final RelativeLayout rlShipmentDetails;

    /**
     * Found under ViewIds.rlWarningEmptyCart. Its text view, tvWarningEmptyCart, is a separate
     * field found by its own ID, not looked up through this container.
     */
    public final RelativeLayout rlWarningEmptyCart;

    /**
     * Found under ViewIds.rlWarningNoShops. Like the other warning containers, it must exist in
     * the layout even when it is not shown, because bind requires every ID.
     */
    public final RelativeLayout rlWarningNoShops;

    /**
     * Found under ViewIds.rlWarningUnauthorized, the last of the three warning containers looked
     * up.
     */
    public final RelativeLayout rlWarningUnauthorized;

    /**
     * RecyclerView found under ViewIds.rvAvailableProducts. The binding sets no adapter or layout
     * manager, so both must be supplied by the code that uses it.
     */
    public final RecyclerView rvAvailableProducts;

    /**
     * Declared as RelativeLayout despite the rv prefix, and found under
     * ViewIds.rvPromoCodeContainer. Code using it gets RelativeLayout methods only, and the
     * implicit cast in bind requires that class or a subclass under this ID.
     */
    public final RelativeLayout rvPromoCodeContainer;

    /**
     * Second RecyclerView, found under ViewIds.rvUnavailableProducts. It has the same type as
     * rvAvailableProducts, so the two are distinguished only by position in the constructor call.
     */
    public final RecyclerView rvUnavailableProducts;

    /**
     * Found under ViewIds.swipeRefresh. The binding attaches no refresh listener and changes no
     * refreshing state, leaving both to the caller.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * First of twenty-one MaterialTextView fields, found under ViewIds.tvApplyPromoCode. With this
     * many same-typed parameters in a row, argument order in bind is the only guard against mixing
     * them up.
     */
    public final MaterialTextView tvApplyPromoCode;

    /**
     * Found under ViewIds.tvDelivery. It sits next to tvDeliveryAddress and tvDeliveryCaption in
     * both lookup and parameter order.
     */
    public final MaterialTextView tvDelivery;

    /**
     * Found under ViewIds.tvDeliveryAddress. The binding fills in no text, so the view shows
     * whatever the layout declares until a caller sets it.
     */
    public final MaterialTextView tvDeliveryAddress;

    /**
     * Found under ViewIds.tvDeliveryCaption. After it, bind looks up tvQuaneDex before tvDiscount,
     * and the constructor parameters follow that same order.
     */
    public final MaterialTextView tvDeliveryCaption;

    public final MaterialTextView tvQuaneDex;

    /**
     * Found under ViewIds.tvDiscount. It is distinct from tvPromocodeDiscount, and each has its
     * own ID and its own containing LinearLayout field.
     */
    public final MaterialTextView tvDiscount;

    /**
     * Found under ViewIds.tvOverweight and immediately followed in lookup order by
     * tvOverweightWarning, its same-typed neighbour.
     */
    public final MaterialTextView tvOverweight;

    /**
     * Found under ViewIds.tvOverweightWarning. Swapping it with tvOverweight in bind's call would
     * still compile, so their positions must match the parameter list.
     */
    public final MaterialTextView tvOverweightWarning;

    /**
     * Found under ViewIds.tvPickupCaption, the first of four pickup text views looked up in a row.
     */
    public final MaterialTextView tvPickupCaption;

    public final MaterialTextView tvPickupInterval;

    /**
     * Found under ViewIds.tvPickupShopAddress. It is looked up before tvPickupShopName, and the
     * parameter list keeps that same order.
     */
    public final MaterialTextView tvPickupShopAddress;

    public final MaterialTextView tvPickupShopName;

    /**
     * Found under ViewIds.tvProductsTotalPrice. It is separate from tvTotalPrice, which is looked
     * up three steps later.
     */
    public final MaterialTextView tvProductsTotalPrice;

    public final MaterialTextView tvPromocodeDiscount;

    public final MaterialTextView tvShipmentCaption;

    /**
     * Found under ViewIds.tvTotalPrice. It shares its type with the products total above, so only
     * parameter position keeps the two totals apart.
     */
    public final MaterialTextView tvTotalPrice;

    /**
     * Found under ViewIds.tvWarningEmptyCart and first of the three warning text views, which are
     * looked up in the same order as their containers.
     */
    public final MaterialTextView tvWarningEmptyCart;

    public final MaterialTextView tvWarningNoShops;

    public final MaterialTextView tvWarningUnauthorized;

    /**
     * Found under ViewIds.tvWeight, the second-to-last lookup in bind.
     */
    public final MaterialTextView tvWeight;

    /**
     * Found under ViewIds.tvWeightHeader, the last lookup in bind; construction happens only once
     * this one is found.
     */
    public final MaterialTextView tvWeightHeader;

    /**
     * Private and called only from bind's innermost block, so each argument arrives already
     * checked for non-null. The parameter order is the contract with that single call site, and
     * adding a view means changing the parameters, the field list, the lookups and the call
     * together.
     */
    private CartBinding(ConstraintLayout root, MenuToolbarBinding toolbar,
            MaterialButton btnCatalog, MaterialButton btnClearCart,
            MaterialButton btnContinueShopping, MaterialButton btnSendOrder, EmptyLayoutBinding loading,
            NestedScrollView contentContainer, TextInputEditText promoCodeInput,
            ProgressTitleBinding freeDeliveryBar, ProgressTitleBinding minPriceBar,
            TextInputLayout promoCodeLayout, AppCompatImageView ivDeliveryAddressEdit,
            AppCompatImageView ivDeliveryEdit, AppCompatImageView ivQuaneDexEdit,
            AppCompatImageView ivPickupEdit, AppCompatImageView ivPickupIntervalEdit,
            AppCompatImageView ivPickupShopEdit, AppCompatImageView ivShipmentEdit,
            LinearLayout llAvailableProducts, LinearLayout llDelivery, LinearLayout llDeliveryDetails,
            LinearLayout llDiscount, LinearLayout llOverweight, LinearLayout llPickupDetails,
            LinearLayout llPromocodeDiscount, RelativeLayout rlQuaneDex,
            RelativeLayout rlShipmentDetails, RelativeLayout rlWarningEmptyCart,
            RelativeLayout rlWarningNoShops, RelativeLayout rlWarningUnauthorized,
            RecyclerView rvAvailableProducts, RelativeLayout rvPromoCodeContainer,
            RecyclerView rvUnavailableProducts, SwipeRefreshLayout swipeRefresh,
            MaterialTextView tvApplyPromoCode, MaterialTextView tvDelivery,
            MaterialTextView tvDeliveryAddress, MaterialTextView tvDeliveryCaption,
            MaterialTextView tvQuaneDex, MaterialTextView tvDiscount,
            MaterialTextView tvOverweight, MaterialTextView tvOverweightWarning,
            MaterialTextView tvPickupCaption, MaterialTextView tvPickupInterval,
            MaterialTextView tvPickupShopAddress, MaterialTextView tvPickupShopName,
            MaterialTextView tvProductsTotalPrice, MaterialTextView tvPromocodeDiscount,
            MaterialTextView tvShipmentCaption, MaterialTextView tvTotalPrice,
            MaterialTextView tvWarningEmptyCart, MaterialTextView tvWarningNoShops,
            MaterialTextView tvWarningUnauthorized, MaterialTextView tvWeight,
            MaterialTextView tvWeightHeader) {
        // The body only stores fields in parameter order. No view is touched or configured, so
        // constructing the binding has no visible effect on the screen.
        this.root = root;
        // Receives the nested binding built in bind, not the raw toolbar view.
        this.toolbar = toolbar;
        this.btnCatalog = btnCatalog;
        this.btnClearCart = btnClearCart;
        this.btnContinueShopping = btnContinueShopping;
        this.btnSendOrder = btnSendOrder;
        // Receives the nested binding over the clLoading view, not the view itself.
        this.loading = loading;
        this.contentContainer = contentContainer;
        this.promoCodeInput = promoCodeInput;
        // This and the next assignment take two arguments of the same type, so swapping them in
        // bind's call would compile and silently exchange the bars.
        this.freeDeliveryBar = freeDeliveryBar;
        this.minPriceBar = minPriceBar;
        this.promoCodeLayout = promoCodeLayout;
        this.ivDeliveryAddressEdit = ivDeliveryAddressEdit;
        this.ivDeliveryEdit = ivDeliveryEdit;
        this.ivQuaneDexEdit = ivQuaneDexEdit;
        this.ivPickupEdit = ivPickupEdit;
        this.ivPickupIntervalEdit = ivPickupIntervalEdit;
        this.ivPickupShopEdit = ivPickupShopEdit;
        this.ivShipmentEdit = ivShipmentEdit;
        this.llAvailableProducts = llAvailableProducts;
        this.llDelivery = llDelivery;
        this.llDeliveryDetails = llDeliveryDetails;
        this.llDiscount = llDiscount;
        this.llOverweight = llOverweight;
        this.llPickupDetails = llPickupDetails;
        this.llPromocodeDiscount = llPromocodeDiscount;
        this.rlQuaneDex = rlQuaneDex;
        this.rlShipmentDetails = rlShipmentDetails;
        this.rlWarningEmptyCart = rlWarningEmptyCart;
        this.rlWarningNoShops = rlWarningNoShops;
        this.rlWarningUnauthorized = rlWarningUnauthorized;
        this.rvAvailableProducts = rvAvailableProducts;
        this.rvPromoCodeContainer = rvPromoCodeContainer;
        this.rvUnavailableProducts = rvUnavailableProducts;
        this.swipeRefresh = swipeRefresh;
        this.tvApplyPromoCode = tvApplyPromoCode;
        this.tvDelivery = tvDelivery;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryCaption = tvDeliveryCaption;
        this.tvQuaneDex = tvQuaneDex;
        this.tvDiscount = tvDiscount;
        this.tvOverweight = tvOverweight;
        this.tvOverweightWarning = tvOverweightWarning;
        this.tvPickupCaption = tvPickupCaption;
        this.tvPickupInterval = tvPickupInterval;
        this.tvPickupShopAddress = tvPickupShopAddress;
        this.tvPickupShopName = tvPickupShopName;
        this.tvProductsTotalPrice = tvProductsTotalPrice;
        this.tvPromocodeDiscount = tvPromocodeDiscount;
        this.tvShipmentCaption = tvShipmentCaption;
        this.tvTotalPrice = tvTotalPrice;
        this.tvWarningEmptyCart = tvWarningEmptyCart;
        this.tvWarningNoShops = tvWarningNoShops;
        this.tvWarningUnauthorized = tvWarningUnauthorized;
        this.tvWeight = tvWeight;
        this.tvWeightHeader = tvWeightHeader;
    }

    /**
     * This covariant override narrows ViewBinding's View-returning getRoot to ConstraintLayout, so
     * callers get the narrower type without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up every required child of rootView by ID in a fixed order and returns a fully
     * populated binding. Otherwise it throws NullPointerException naming the first ID not found.
     * The caller must pass the layout's root view, which must be a ConstraintLayout; children are
     * only located here, never created.
     */
    public static CartBinding bind(View rootView) {
        // id is reassigned before every lookup so that, when a check fails, it still holds the ID
        // that came back null, for use in the message at the end.
        int id = ViewIds.actionBar;
        // Held as a plain View because it is only passed on to MenuToolbarBinding.bind, not stored
        // directly.
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        // Every lookup nests the rest of the method inside its null check. When one fails, control
        // drops through all enclosing braces to the error at the bottom.
        if (toolbar != null) {
            // The nested binding is built from the found view at once, so its children are
            // resolved relative to that view before any later ID here is searched.
            MenuToolbarBinding toolbarBinding = MenuToolbarBinding.bind(toolbar);
            id = ViewIds.btnCatalog;
            // findChildViewById is generic, so assigning its result to a MaterialButton inserts a
            // cast. A view of another class under this ID throws ClassCastException here rather
            // than reaching the missing-view path.
            MaterialButton btnCatalog = ViewBindings.findChildViewById(rootView, id);
            if (btnCatalog != null) {
                id = ViewIds.btnClearCart;
                MaterialButton btnClearCart = ViewBindings.findChildViewById(rootView, id);
                if (btnClearCart != null) {
                    id = ViewIds.btnContinueShopping;
                    MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
                    if (btnContinueShopping != null) {
                        // For example, if the layout lacked this ID, id would stay at
                        // ViewIds.btnSendOrder and the check below would fail. No later ID would
                        // be searched, and the thrown message would end with that resource's full
                        // name.
                        id = ViewIds.btnSendOrder;
                        MaterialButton btnSendOrder = ViewBindings.findChildViewById(rootView, id);
                        if (btnSendOrder != null) {
                            // The loading container is looked up as clLoading and, after wrapping,
                            // stored in the field named loading.
                            id = ViewIds.clLoading;
                            View clLoading = ViewBindings.findChildViewById(rootView, id);
                            if (clLoading != null) {
                                // Like the toolbar, this view is wrapped immediately, and only the
                                // nested binding is passed to the constructor, not the raw view.
                                EmptyLayoutBinding loadingBinding = EmptyLayoutBinding.bind(clLoading);
                                id = ViewIds.contentContainer;
                                NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
                                if (contentContainer != null) {
                                    // The promo-code edit text is stored as promoCodeInput; a
                                    // missing-view message for this step names etPromoCode.
                                    id = ViewIds.etPromoCode;
                                    TextInputEditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
                                    if (promoCodeInput != null) {
                                        // Both progress bars are resolved as plain Views and
                                        // wrapped in ProgressTitleBinding, one binding per ID.
                                        id = ViewIds.iFreeDeliveryBar;
                                        View iFreeDeliveryBar = ViewBindings.findChildViewById(rootView, id);
                                        if (iFreeDeliveryBar != null) {
                                            ProgressTitleBinding freeDeliveryBar = ProgressTitleBinding.bind(iFreeDeliveryBar);
                                            // Checked only after the free-delivery bar has been
                                            // found and wrapped.
                                            id = ViewIds.iMinPriceBar;
                                            View iMinPriceBar = ViewBindings.findChildViewById(rootView, id);
                                            if (iMinPriceBar != null) {
                                                ProgressTitleBinding minPriceBar = ProgressTitleBinding.bind(iMinPriceBar);
                                                // Stored as promoCodeLayout; a failure here would
                                                // report ilPromoCode.
                                                id = ViewIds.ilPromoCode;
                                                TextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (promoCodeLayout != null) {
                                                    // Seven image-view lookups follow in the same order
                                                    // as the constructor's AppCompatImageView
                                                    // parameters. Keeping both orders aligned is what
                                                    // maps each view to its field.
                                                    id = ViewIds.ivDeliveryAddressEdit;
                                                    AppCompatImageView ivDeliveryAddressEdit = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivDeliveryAddressEdit != null) {
                                                        id = ViewIds.ivDeliveryEdit;
                                                        AppCompatImageView ivDeliveryEdit = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivDeliveryEdit != null) {
                                                            id = ViewIds.ivQuaneDexEdit;
                                                            AppCompatImageView ivQuaneDexEdit = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivQuaneDexEdit != null) {
                                                                id = ViewIds.ivPickupEdit;
                                                                AppCompatImageView ivPickupEdit = ViewBindings.findChildViewById(rootView, id);
                                                                if (ivPickupEdit != null) {
                                                                    id = ViewIds.ivPickupIntervalEdit;
                                                                    AppCompatImageView ivPickupIntervalEdit = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivPickupIntervalEdit != null) {
                                                                        id = ViewIds.ivPickupShopEdit;
                                                                        AppCompatImageView ivPickupShopEdit = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivPickupShopEdit != null) {
                                                                            id = ViewIds.ivShipmentEdit;
                                                                            AppCompatImageView ivShipmentEdit = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivShipmentEdit != null) {
                                                                                // The seven LinearLayout lookups begin here, again
                                                                                // mirroring parameter order.
                                                                                id = ViewIds.llAvailableProducts;
                                                                                LinearLayout llAvailableProducts = ViewBindings.findChildViewById(rootView, id);
                                                                                if (llAvailableProducts != null) {
                                                                                    id = ViewIds.llDelivery;
                                                                                    LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llDelivery != null) {
                                                                                        id = ViewIds.llDeliveryDetails;
                                                                                        LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (llDeliveryDetails != null) {
                                                                                            id = ViewIds.llDiscount;
                                                                                            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (llDiscount != null) {
                                                                                                id = ViewIds.llOverweight;
                                                                                                LinearLayout llOverweight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llOverweight != null) {
                                                                                                    id = ViewIds.llPickupDetails;
                                                                                                    LinearLayout llPickupDetails = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (llPickupDetails != null) {
                                                                                                        id = ViewIds.llPromocodeDiscount;
                                                                                                        LinearLayout llPromocodeDiscount = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (llPromocodeDiscount != null) {
                                                                                                            // Five RelativeLayout lookups follow in a row; the
                                                                                                            // sixth RelativeLayout, rvPromoCodeContainer, comes
                                                                                                            // between the two RecyclerView lookups.
                                                                                                            id = ViewIds.rlQuaneDex;
                                                                                                            RelativeLayout rlQuaneDex = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rlQuaneDex != null) {
                                                                                                                id = ViewIds.rlShipmentDetails;
                                                                                                                RelativeLayout rlShipmentDetails = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (rlShipmentDetails != null) {
                                                                                                                    id = ViewIds.rlWarningEmptyCart;
                                                                                                                    RelativeLayout rlWarningEmptyCart = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (rlWarningEmptyCart != null) {
                                                                                                                        id = ViewIds.rlWarningNoShops;
                                                                                                                        RelativeLayout rlWarningNoShops = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (rlWarningNoShops != null) {
                                                                                                                            id = ViewIds.rlWarningUnauthorized;
                                                                                                                            RelativeLayout rlWarningUnauthorized = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (rlWarningUnauthorized != null) {
                                                                                                                                // RecyclerView and RelativeLayout lookups alternate
                                                                                                                                // here, so each assignment's implicit cast checks
                                                                                                                                // for a different class.
                                                                                                                                id = ViewIds.rvAvailableProducts;
                                                                                                                                RecyclerView rvAvailableProducts = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (rvAvailableProducts != null) {
                                                                                                                                    // Assigned to a RelativeLayout despite the rv
                                                                                                                                    // prefix, so the view under this ID must be a
                                                                                                                                    // RelativeLayout or a subclass.
                                                                                                                                    id = ViewIds.rvPromoCodeContainer;
                                                                                                                                    RelativeLayout rvPromoCodeContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (rvPromoCodeContainer != null) {
                                                                                                                                        id = ViewIds.rvUnavailableProducts;
                                                                                                                                        RecyclerView rvUnavailableProducts = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (rvUnavailableProducts != null) {
                                                                                                                                            // This is the last lookup that is not a text view;
                                                                                                                                            // from the next step onward, every lookup yields a
                                                                                                                                            // MaterialTextView.
                                                                                                                                            id = ViewIds.swipeRefresh;
                                                                                                                                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (swipeRefresh != null) {
                                                                                                                                                // Twenty-one text-view lookups follow. Their order
                                                                                                                                                // here, the constructor's parameter order and the
                                                                                                                                                // argument list below must all agree.
                                                                                                                                                id = ViewIds.tvApplyPromoCode;
                                                                                                                                                MaterialTextView tvApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvApplyPromoCode != null) {
                                                                                                                                                    id = ViewIds.tvDelivery;
                                                                                                                                                    MaterialTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvDelivery != null) {
                                                                                                                                                        id = ViewIds.tvDeliveryAddress;
                                                                                                                                                        MaterialTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvDeliveryAddress != null) {
                                                                                                                                                            id = ViewIds.tvDeliveryCaption;
                                                                                                                                                            MaterialTextView tvDeliveryCaption = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvDeliveryCaption != null) {
                                                                                                                                                                // tvQuaneDex is looked up between the delivery
                                                                                                                                                                // caption and the discount text, matching its slot
                                                                                                                                                                // in the parameter list.
                                                                                                                                                                id = ViewIds.tvQuaneDex;
                                                                                                                                                                MaterialTextView tvQuaneDex = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvQuaneDex != null) {
                                                                                                                                                                    id = ViewIds.tvDiscount;
                                                                                                                                                                    MaterialTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvDiscount != null) {
                                                                                                                                                                        id = ViewIds.tvOverweight;
                                                                                                                                                                        MaterialTextView tvOverweight = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvOverweight != null) {
                                                                                                                                                                            id = ViewIds.tvOverweightWarning;
                                                                                                                                                                            MaterialTextView tvOverweightWarning = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvOverweightWarning != null) {
                                                                                                                                                                                id = ViewIds.tvPickupCaption;
                                                                                                                                                                                MaterialTextView tvPickupCaption = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvPickupCaption != null) {
                                                                                                                                                                                    id = ViewIds.tvPickupInterval;
                                                                                                                                                                                    MaterialTextView tvPickupInterval = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tvPickupInterval != null) {
                                                                                                                                                                                        id = ViewIds.tvPickupShopAddress;
                                                                                                                                                                                        MaterialTextView tvPickupShopAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (tvPickupShopAddress != null) {
                                                                                                                                                                                            id = ViewIds.tvPickupShopName;
                                                                                                                                                                                            MaterialTextView tvPickupShopName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tvPickupShopName != null) {
                                                                                                                                                                                                id = ViewIds.tvProductsTotalPrice;
                                                                                                                                                                                                MaterialTextView tvProductsTotalPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tvProductsTotalPrice != null) {
                                                                                                                                                                                                    id = ViewIds.tvPromocodeDiscount;
                                                                                                                                                                                                    MaterialTextView tvPromocodeDiscount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (tvPromocodeDiscount != null) {
                                                                                                                                                                                                        id = ViewIds.tvShipmentCaption;
                                                                                                                                                                                                        MaterialTextView tvShipmentCaption = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (tvShipmentCaption != null) {
                                                                                                                                                                                                            id = ViewIds.tvTotalPrice;
                                                                                                                                                                                                            MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (tvTotalPrice != null) {
                                                                                                                                                                                                                id = ViewIds.tvWarningEmptyCart;
                                                                                                                                                                                                                MaterialTextView tvWarningEmptyCart = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (tvWarningEmptyCart != null) {
                                                                                                                                                                                                                    id = ViewIds.tvWarningNoShops;
                                                                                                                                                                                                                    MaterialTextView tvWarningNoShops = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (tvWarningNoShops != null) {
                                                                                                                                                                                                                        id = ViewIds.tvWarningUnauthorized;
                                                                                                                                                                                                                        MaterialTextView tvWarningUnauthorized = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (tvWarningUnauthorized != null) {
                                                                                                                                                                                                                            id = ViewIds.tvWeight;
                                                                                                                                                                                                                            MaterialTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (tvWeight != null) {
                                                                                                                                                                                                                                // Final lookup. If it succeeds, every check above
                                                                                                                                                                                                                                // has passed and construction follows.
                                                                                                                                                                                                                                id = ViewIds.tvWeightHeader;
                                                                                                                                                                                                                                MaterialTextView tvWeightHeader = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (tvWeightHeader != null) {
                                                                                                                                                                                                                                    // The only place a CartBinding is made. rootView is
                                                                                                                                                                                                                                    // cast to ConstraintLayout here, after all children
                                                                                                                                                                                                                                    // are found, so a root of another class fails with
                                                                                                                                                                                                                                    // ClassCastException only once every lookup has
                                                                                                                                                                                                                                    // succeeded. Arguments must follow the constructor's
                                                                                                                                                                                                                                    // parameter order exactly, because runs of
                                                                                                                                                                                                                                    // same-typed arguments would compile in any order.
                                                                                                                                                                                                                                    return new CartBinding((ConstraintLayout) rootView, toolbarBinding, btnCatalog,
                                                                                                                                                                                                                                            btnClearCart, btnContinueShopping, btnSendOrder, loadingBinding,
                                                                                                                                                                                                                                            contentContainer, promoCodeInput, freeDeliveryBar, minPriceBar,
                                                                                                                                                                                                                                            promoCodeLayout, ivDeliveryAddressEdit, ivDeliveryEdit,
                                                                                                                                                                                                                                            ivQuaneDexEdit, ivPickupEdit, ivPickupIntervalEdit,
                                                                                                                                                                                                                                            ivPickupShopEdit, ivShipmentEdit, llAvailableProducts,
                                                                                                                                                                                                                                            llDelivery, llDeliveryDetails, llDiscount, llOverweight,
                                                                                                                                                                                                                                            llPickupDetails, llPromocodeDiscount, rlQuaneDex,
                                                                                                                                                                                                                                            rlShipmentDetails, rlWarningEmptyCart, rlWarningNoShops,
                                                                                                                                                                                                                                            rlWarningUnauthorized, rvAvailableProducts, rvPromoCodeContainer,
                                                                                                                                                                                                                                            rvUnavailableProducts, swipeRefresh, tvApplyPromoCode, tvDelivery,
                                                                                                                                                                                                                                            tvDeliveryAddress, tvDeliveryCaption, tvQuaneDex,
                                                                                                                                                                                                                                            tvDiscount, tvOverweight, tvOverweightWarning, tvPickupCaption,
                                                                                                                                                                                                                                            tvPickupInterval, tvPickupShopAddress, tvPickupShopName,
                                                                                                                                                                                                                                            tvProductsTotalPrice, tvPromocodeDiscount, tvShipmentCaption,
                                                                                                                                                                                                                                            tvTotalPrice, tvWarningEmptyCart, tvWarningNoShops,
                                                                                                                                                                                                                                            tvWarningUnauthorized, tvWeight, tvWeightHeader);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on failure, because the success path returns from the innermost block.
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an unset
        // field; concat appends the resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
