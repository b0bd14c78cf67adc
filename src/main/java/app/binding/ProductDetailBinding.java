/*
 * Looks up a fixed set of child views under a ConstraintLayout root once and keeps them as typed
 * final fields, so callers need no repeated id searches or casts. The static bind is the only way
 * to get an instance. It searches the root's descendants for each ViewIds constant in a fixed
 * order and wraps two of the found views in nested binding objects. It then passes everything to
 * the private constructor. A single missing id ends the chain and throws a NullPointerException
 * naming that resource, so no partial binding ever exists. After construction the object only
 * holds references: it changes no view property, and getRoot returns the same view bind received.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.BuyButtonNew;
import ru.caldefen.presentation.view.GalbeRenView;
import ru.caldefen.presentation.view.MeasureTypeToggle;
import ru.caldefen.presentation.view.ProductCounterNew;
import ru.caldefen.presentation.view.SpecificProductRecommendationView;
import ru.caldefen.presentation.view.ratingbar.RatingBarView;
import ru.caldefen.presentation.view.seasontickets.ProductParamsContainer;

public final class ProductDetailBinding implements ViewBinding {

    /**
     * The view passed to bind, kept as the ConstraintLayout it was cast to. It is private and read
     * only through getRoot, unlike the 64 public fields below it, each of which holds one
     * descendant found by its own id.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not a view but a nested binding: bind finds the child under ViewIds.actionBar as a plain
     * View, passes it to PurchaseListHeaderBinding.bind and stores only the result. No field of
     * this class keeps that View itself.
     */
    @NonNull
    public final PurchaseListHeaderBinding actionBarBinding;

    /**
     * Found under ViewIds.barrier. A ConstraintLayout Barrier takes its position from the views it
     * references, so code normally reads it rather than moving it. It is the first of four Barrier
     * fields, each found by its own id.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Found under ViewIds.barrierHorizontal. All four Barrier fields share one type, so swapping
     * their ids in bind would still compile and cast without error. Only the field-to-id pairing
     * in bind keeps them apart.
     */
    @NonNull
    public final Barrier barrierHorizontal;

    /**
     * Found under ViewIds.barrierTalriLio. Its name matches talriLioCard and the cvTalriLio id,
     * but this class itself creates no link between the two.
     */
    @NonNull
    public final Barrier barrierTalriLio;

    /**
     * Found under ViewIds.barrierMeasure, the last of the four Barrier lookups. bind searches
     * barrierTalriLio before it even though it is declared after it here, so if both are absent
     * the error names barrierTalriLio.
     */
    @NonNull
    public final Barrier barrierMeasure;

    /**
     * Typed as the app's own BuyButtonNew and found under ViewIds.btnBuy, so the field name and
     * the id name differ. Search for btnBuy, not buyButton, when tracing where this view is
     * declared.
     */
    @NonNull
    public final BuyButtonNew buyButton;

    /**
     * Found under ViewIds.clControlContainer. It is declared before expandDescriptionButton, yet
     * it is looked up and passed after it. It is a nested ConstraintLayout of its own, distinct
     * from the root held in rootLayout.
     */
    @NonNull
    public final ConstraintLayout controlContainer;

    /**
     * Named like a button and found under ViewIds.btnExpandDescription, but typed
     * MaterialTextView, so only TextView and MaterialTextView methods are available. A view of any
     * other class under that id would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final MaterialTextView expandDescriptionButton;

    /**
     * Found under ViewIds.counter, one of the few ids whose name equals the field name. It is
     * typed as the app's ProductCounterNew and is the first lookup after the loading binding is
     * built.
     */
    @NonNull
    public final ProductCounterNew counter;

    /**
     * Found under ViewIds.cvTalriLio, whose cv prefix matches its MaterialCardView type. videoCard
     * is the only other MaterialCardView field, so these two could be swapped in bind without any
     * compile or cast error.
     */
    @NonNull
    public final MaterialCardView talriLioCard;

    /**
     * A FrameLayout found under ViewIds.flCurtain. returnToOrderContainer is the other FrameLayout
     * field; the two share a type, so only their ids in bind keep them apart.
     */
    @NonNull
    public final FrameLayout curtainLayout;

    /**
     * Second nested binding: bind finds the child under ViewIds.clLoading as a plain View and
     * keeps only what LoadingBinding.bind returns for it. It is declared after curtainLayout here
     * but passed to the constructor right after controlContainer.
     */
    @NonNull
    public final LoadingBinding loadingBinding;

    /**
     * Found under ViewIds.guidelineBottom. The four Guideline fields are resolved in the order
     * bottom, end, start, top, matching their declaration order, so a missing guideline is
     * reported in that order.
     */
    @NonNull
    public final Guideline bottomGuideline;

    /**
     * Found under ViewIds.guidelineEnd. A Guideline only positions other views through their
     * constraints and draws nothing itself, yet bind still requires it to exist.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * Found under ViewIds.guidelineStart. Moving it at run time, for example with
     * setGuidelineBegin, shifts every view constrained to it.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * Found under ViewIds.guidelineTop, the last of the four Guideline lookups. The three
     * AppCompatImageView lookups begin right after it.
     */
    @NonNull
    public final Guideline topGuideline;

    /**
     * First of three AppCompatImageView fields, each resolved from its own iv-prefixed id. Since
     * they share one type, any two could be swapped in bind without a compile or cast error.
     */
    @NonNull
    public final AppCompatImageView iqosAgreementImage;

    /**
     * Found under ViewIds.ivPlay. It is looked up before ivThumbnail, so if both are absent the
     * error names ivPlay.
     */
    @NonNull
    public final AppCompatImageView playImage;

    /**
     * Found under ViewIds.ivThumbnail, the last image lookup before the three LinearLayout fields.
     */
    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * Found under ViewIds.llDescription. descriptionText and expandDescriptionButton are resolved
     * by their own ids and stored as independent fields, and bind does not check how the three are
     * nested.
     */
    @NonNull
    public final LinearLayout descriptionLayout;

    /**
     * Found under ViewIds.llRating. It is one of three LinearLayout fields, with descriptionLayout
     * and ratingListContainer.
     */
    @NonNull
    public final LinearLayout ratingLayout;

    /**
     * Found under ViewIds.llRatingListContainer and looked up right after llRating.
     * reviewsRecycler and the review text views are separate fields found later in the chain.
     */
    @NonNull
    public final LinearLayout ratingListContainer;

    /**
     * Found under ViewIds.mbtAddReview. It is one of two MaterialButton fields, the other being
     * returnToOrderButton, and unlike expandDescriptionButton it exposes MaterialButton methods.
     */
    @NonNull
    public final MaterialButton addReviewButton;

    /**
     * Found under ViewIds.mbtReturnToOrder. returnToOrderContainer is a separate field found later
     * in the chain by its own id, not derived from this button's parent.
     */
    @NonNull
    public final MaterialButton returnToOrderButton;

    /**
     * Found under ViewIds.mcvVideo, a MaterialCardView like talriLioCard. playImage and
     * thumbnailImage are separate fields looked up before it.
     */
    @NonNull
    public final MaterialCardView videoCard;

    /**
     * The app's MeasureTypeToggle, found under ViewIds.mttMeasure. currentMeasureText is a
     * separate field found much later; this class connects neither of them to anything.
     */
    @NonNull
    public final MeasureTypeToggle measureToggle;

    /**
     * A plain ProgressBar found under ViewIds.pbRecommendations. This class never changes its
     * visibility, so it starts with whatever state the inflated view had.
     */
    @NonNull
    public final ProgressBar recommendationsProgress;

    /**
     * A ConstraintLayout Group found under ViewIds.pricePerUnitGroup, whose id equals the field
     * name. The Group applies its visibility to each view it references, so a direct visibility
     * change on one of those views can be overwritten when the Group next updates.
     */
    @NonNull
    public final Group pricePerUnitGroup;

    /**
     * The app's ProductParamsContainer, found under ViewIds.productParamsView; the field name
     * drops the View suffix of the id.
     */
    @NonNull
    public final ProductParamsContainer productParams;

    /**
     * The NestedScrollView found under ViewIds.productScrollContainer. Views inside it are not
     * reached through this field: bind finds each of them with its own search from the root.
     */
    @NonNull
    public final NestedScrollView productScroll;

    /**
     * The app's GalbeRenView, found under ViewIds.viewGalbeRen. It is declared among the P and R
     * fields but looked up and passed second to last, just before photoPager.
     */
    @NonNull
    public final GalbeRenView galbeRen;

    /**
     * The app's RatingBarView from its ratingbar package, found under ViewIds.ratingBar, whose
     * name equals the field name.
     */
    @NonNull
    public final RatingBarView ratingBar;

    /**
     * A second Group, found under ViewIds.ratingGroup. As with pricePerUnitGroup, its visibility
     * overrides the visibility of the views it references.
     */
    @NonNull
    public final Group ratingGroup;

    /**
     * A FrameLayout found under ViewIds.returnToOrderContainer, whose id and field names are the
     * same. It is distinct from returnToOrderButton, which is found earlier in the chain.
     */
    @NonNull
    public final FrameLayout returnToOrderContainer;

    /**
     * Found under ViewIds.rvRelated yet typed as the app's SpecificProductRecommendationView
     * rather than RecyclerView. The view under that id must be of that type, or the assignment in
     * bind fails.
     */
    @NonNull
    public final SpecificProductRecommendationView relatedProducts;

    /**
     * A RecyclerView found under ViewIds.rvReviews. bind attaches no adapter or layout manager, so
     * both are left as the inflated view has them.
     */
    @NonNull
    public final RecyclerView reviewsRecycler;

    /**
     * Found under ViewIds.rvSimilar and, like relatedProducts, typed
     * SpecificProductRecommendationView. The two share a type and sit two lookups apart, with
     * rvReviews between them.
     */
    @NonNull
    public final SpecificProductRecommendationView similarProducts;

    /**
     * A RecyclerView found under ViewIds.rvStickers, the second of two RecyclerView fields next to
     * reviewsRecycler. Like that one, it is stored without an adapter being set here.
     */
    @NonNull
    public final RecyclerView stickersRecycler;

    /**
     * A TabLayout found under ViewIds.tabLayoutPhotoIndicator. Nothing in this class ties it to
     * photoPager; each is only looked up and stored.
     */
    @NonNull
    public final TabLayout photoIndicator;

    /**
     * The ViewPager2 found under ViewIds.viewPagerProductPhoto. It is the last of the 64 lookups
     * in bind and the last constructor argument, so it is searched only after every other view has
     * been found.
     */
    @NonNull
    public final ViewPager2 photoPager;

    /**
     * Third Group, found under ViewIds.totalPriceGroup. It is looked up right after
     * photoIndicator, although it is declared after photoPager.
     */
    @NonNull
    public final Group totalPriceGroup;

    /**
     * Found under ViewIds.tvApproxWeight, the first of 23 MaterialTextView fields that bind
     * resolves back to back.
     */
    @NonNull
    public final MaterialTextView approxWeightText;

    /**
     * Found under ViewIds.tvBaseInfoHeader. It shares the MaterialTextView type with its
     * neighbours, so it relies on the id alone to land in the right field.
     */
    @NonNull
    public final MaterialTextView baseInfoHeader;

    /**
     * Found under ViewIds.tvBuyInShop. The field adds a Text suffix that the id lacks, a pattern
     * most MaterialTextView fields follow.
     */
    @NonNull
    public final MaterialTextView buyInShopText;

    /**
     * Found under ViewIds.tvCurrentMeasure. measureToggle, resolved earlier, is a separate field,
     * and this class sets no text or state on either.
     */
    @NonNull
    public final MaterialTextView currentMeasureText;

    /**
     * Found under ViewIds.tvDescription. This class does no expanding or collapsing; it only holds
     * the references.
     */
    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * Found under ViewIds.tvDiscountAmount. If it is absent the chain stops here, so none of the
     * later text views, nor galbeRen or photoPager, are even searched for.
     */
    @NonNull
    public final MaterialTextView discountAmountText;

    /**
     * Found under ViewIds.tvHint. Like every other text view in the block, its absence makes bind
     * throw.
     */
    @NonNull
    public final MaterialTextView hintText;

    /**
     * Found under ViewIds.tvHundredGrams; the field keeps the id's wording and adds a Text suffix.
     */
    @NonNull
    public final MaterialTextView hundredGramsText;

    /**
     * Found under ViewIds.tvLimitWarning. quantityWarningText is a separate field looked up later
     * in the same block.
     */
    @NonNull
    public final MaterialTextView limitWarningText;

    /**
     * Found under ViewIds.tvName. If both tvName and tvOldPrice were absent, the chain would stop
     * at tvName and the exception message would name only that id.
     */
    @NonNull
    public final MaterialTextView nameText;

    /**
     * Found under ViewIds.tvOldPrice. discountAmountText is an independent field, and no price
     * value is computed or shared between them here.
     */
    @NonNull
    public final MaterialTextView oldPriceText;

    /**
     * Found under ViewIds.tvPmProductBannerSubtitle. The field name drops the Pm and Product parts
     * of the id, so search for the id constant, not the field name, when tracing the view.
     */
    @NonNull
    public final MaterialTextView promoBannerSubtitle;

    /**
     * Found under ViewIds.tvPmProductBannerTitle. It is looked up right after its subtitle
     * counterpart, in the alphabetical order of the ids.
     */
    @NonNull
    public final MaterialTextView promoBannerTitle;

    /**
     * Found under ViewIds.tvPricePerUnit. It and its currency and decimal siblings are three
     * separate text views, and this class does no splitting or formatting of any price among them.
     */
    @NonNull
    public final MaterialTextView pricePerUnitText;

    /**
     * Found under ViewIds.tvPricePerUnitCurrency, looked up between the whole-price and decimal
     * text views.
     */
    @NonNull
    public final MaterialTextView pricePerUnitCurrencyText;

    /**
     * Found under ViewIds.tvPricePerUnitDecimal, the last of the three price-per-unit text views.
     * pricePerUnitGroup, found earlier, is a separate field.
     */
    @NonNull
    public final MaterialTextView pricePerUnitDecimalText;

    /**
     * Found under ViewIds.tvQuantityWarning, looked up after tvPricePerUnitDecimal and well after
     * tvLimitWarning.
     */
    @NonNull
    public final MaterialTextView quantityWarningText;

    /**
     * Found under ViewIds.tvReviewsCount, the first of three review text views looked up in the
     * order count, empty, more.
     */
    @NonNull
    public final MaterialTextView reviewsCountText;

    /**
     * Found under ViewIds.tvReviewsEmpty. Whether it or reviewsRecycler is shown is not decided
     * here; both are simply stored.
     */
    @NonNull
    public final MaterialTextView reviewsEmptyText;

    /**
     * Found under ViewIds.tvReviewsMore, the last of the three review text views.
     */
    @NonNull
    public final MaterialTextView reviewsMoreText;

    /**
     * Found under ViewIds.tvTotalPrice. With its currency and decimal siblings it mirrors the
     * three price-per-unit text views, each resolved by its own id.
     */
    @NonNull
    public final MaterialTextView totalPriceText;

    /**
     * Found under ViewIds.tvTotalPriceCurrency, between the whole and decimal total-price text
     * views.
     */
    @NonNull
    public final MaterialTextView totalPriceCurrencyText;

    /**
     * Found under ViewIds.tvTotalPriceDecimal, the last MaterialTextView looked up. Only galbeRen
     * and photoPager follow it in bind.
     */
    @NonNull
    public final MaterialTextView totalPriceDecimalText;

    /**
     * Private, so bind is the only way to build an instance. The parameter order does not follow
     * the field declaration order: expandDescriptionButton comes before controlContainer, and
     * galbeRen and photoPager come last. bind passes its arguments in this order. Many parameters
     * share a type, such as the MaterialTextViews, Groups and Guidelines. Two of them swapped at
     * the call site would still compile and would quietly wire the wrong views to the wrong
     * fields.
     */
    private ProductDetailBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull PurchaseListHeaderBinding actionBarBinding,
        @NonNull Barrier barrier,
        @NonNull Barrier barrierHorizontal,
        @NonNull Barrier barrierTalriLio,
        @NonNull Barrier barrierMeasure,
        @NonNull BuyButtonNew buyButton,
        @NonNull MaterialTextView expandDescriptionButton,
        @NonNull ConstraintLayout controlContainer,
        @NonNull LoadingBinding loadingBinding,
        @NonNull ProductCounterNew counter,
        @NonNull MaterialCardView talriLioCard,
        @NonNull FrameLayout curtainLayout,
        @NonNull Guideline bottomGuideline,
        @NonNull Guideline endGuideline,
        @NonNull Guideline startGuideline,
        @NonNull Guideline topGuideline,
        @NonNull AppCompatImageView iqosAgreementImage,
        @NonNull AppCompatImageView playImage,
        @NonNull AppCompatImageView thumbnailImage,
        @NonNull LinearLayout descriptionLayout,
        @NonNull LinearLayout ratingLayout,
        @NonNull LinearLayout ratingListContainer,
        @NonNull MaterialButton addReviewButton,
        @NonNull MaterialButton returnToOrderButton,
        @NonNull MaterialCardView videoCard,
        @NonNull MeasureTypeToggle measureToggle,
        @NonNull ProgressBar recommendationsProgress,
        @NonNull Group pricePerUnitGroup,
        @NonNull ProductParamsContainer productParams,
        @NonNull NestedScrollView productScroll,
        @NonNull RatingBarView ratingBar,
        @NonNull Group ratingGroup,
        @NonNull FrameLayout returnToOrderContainer,
        @NonNull SpecificProductRecommendationView relatedProducts,
        @NonNull RecyclerView reviewsRecycler,
        @NonNull SpecificProductRecommendationView similarProducts,
        @NonNull RecyclerView stickersRecycler,
        @NonNull TabLayout photoIndicator,
        @NonNull Group totalPriceGroup,
        @NonNull MaterialTextView approxWeightText,
        @NonNull MaterialTextView baseInfoHeader,
        @NonNull MaterialTextView buyInShopText,
        @NonNull MaterialTextView currentMeasureText,
        @NonNull MaterialTextView descriptionText,
        @NonNull MaterialTextView discountAmountText,
        @NonNull MaterialTextView hintText,
        @NonNull MaterialTextView hundredGramsText,
        @NonNull MaterialTextView limitWarningText,
        @NonNull MaterialTextView nameText,
        @NonNull MaterialTextView oldPriceText,
        @NonNull MaterialTextView promoBannerSubtitle,
        @NonNull MaterialTextView promoBannerTitle,
        @NonNull MaterialTextView pricePerUnitText,
        @NonNull MaterialTextView pricePerUnitCurrencyText,
        @NonNull MaterialTextView pricePerUnitDecimalText,
        @NonNull MaterialTextView quantityWarningText,
        @NonNull MaterialTextView reviewsCountText,
        @NonNull MaterialTextView reviewsEmptyText,
        @NonNull MaterialTextView reviewsMoreText,
        @NonNull MaterialTextView totalPriceText,
        @NonNull MaterialTextView totalPriceCurrencyText,
        @NonNull MaterialTextView totalPriceDecimalText,
        @NonNull GalbeRenView galbeRen,
        @NonNull ViewPager2 photoPager
    ) {
        // Stores the object bind received as view, after bind's cast to ConstraintLayout; getRoot
        // returns exactly this reference.
        this.rootLayout = rootLayout;
        // A nested binding rather than a View. It was built inside bind before any of the later
        // lookups ran.
        this.actionBarBinding = actionBarBinding;
        this.barrier = barrier;
        this.barrierHorizontal = barrierHorizontal;
        this.barrierTalriLio = barrierTalriLio;
        this.barrierMeasure = barrierMeasure;
        this.buyButton = buyButton;
        // These two assignments follow the parameter order, not the field order. Each names its
        // field explicitly, so their order has no effect on the result.
        this.expandDescriptionButton = expandDescriptionButton;
        this.controlContainer = controlContainer;
        // Holds what LoadingBinding.bind produced. The clLoading view itself is assigned to no
        // field.
        this.loadingBinding = loadingBinding;
        this.counter = counter;
        this.talriLioCard = talriLioCard;
        this.curtainLayout = curtainLayout;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.iqosAgreementImage = iqosAgreementImage;
        this.playImage = playImage;
        this.thumbnailImage = thumbnailImage;
        this.descriptionLayout = descriptionLayout;
        this.ratingLayout = ratingLayout;
        this.ratingListContainer = ratingListContainer;
        this.addReviewButton = addReviewButton;
        this.returnToOrderButton = returnToOrderButton;
        this.videoCard = videoCard;
        this.measureToggle = measureToggle;
        this.recommendationsProgress = recommendationsProgress;
        this.pricePerUnitGroup = pricePerUnitGroup;
        this.productParams = productParams;
        this.productScroll = productScroll;
        this.ratingBar = ratingBar;
        this.ratingGroup = ratingGroup;
        this.returnToOrderContainer = returnToOrderContainer;
        this.relatedProducts = relatedProducts;
        this.reviewsRecycler = reviewsRecycler;
        this.similarProducts = similarProducts;
        this.stickersRecycler = stickersRecycler;
        this.photoIndicator = photoIndicator;
        this.totalPriceGroup = totalPriceGroup;
        this.approxWeightText = approxWeightText;
        this.baseInfoHeader = baseInfoHeader;
        this.buyInShopText = buyInShopText;
        this.currentMeasureText = currentMeasureText;
        this.descriptionText = descriptionText;
        this.discountAmountText = discountAmountText;
        this.hintText = hintText;
        this.hundredGramsText = hundredGramsText;
        this.limitWarningText = limitWarningText;
        this.nameText = nameText;
        this.oldPriceText = oldPriceText;
        this.promoBannerSubtitle = promoBannerSubtitle;
        this.promoBannerTitle = promoBannerTitle;
        this.pricePerUnitText = pricePerUnitText;
        this.pricePerUnitCurrencyText = pricePerUnitCurrencyText;
        this.pricePerUnitDecimalText = pricePerUnitDecimalText;
        this.quantityWarningText = quantityWarningText;
        this.reviewsCountText = reviewsCountText;
        this.reviewsEmptyText = reviewsEmptyText;
        this.reviewsMoreText = reviewsMoreText;
        this.totalPriceText = totalPriceText;
        this.totalPriceCurrencyText = totalPriceCurrencyText;
        this.totalPriceDecimalText = totalPriceDecimalText;
        // The last two parameters are assigned last. Every field is final, so Java requires each
        // to be set exactly once here, and bind's null checks mean none of them is null.
        this.galbeRen = galbeRen;
        this.photoPager = photoPager;
    }

    /**
     * Satisfies ViewBinding, whose getRoot returns View. The covariant ConstraintLayout return
     * lets callers use ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored field, so every call yields the same instance bind was given.
        return rootLayout;
    }

    /**
     * Resolves every child by id and builds the binding, or throws. view must be a
     * ConstraintLayout with all 64 ids among its descendants. Each lookup sits inside the previous
     * null check, so control reaches the constructor only when every lookup succeeded and drops to
     * the throw at the end as soon as one fails. It never returns null or a partly filled binding.
     */
    @NonNull
    public static ProductDetailBinding bind(@NonNull View view) {
        // Declared outside the nested ifs so its last value survives to the end. Every step
        // assigns id before searching, and a failing step ends the chain, so at the throw id holds
        // exactly the id that was not found.
        int id;
        // If view lacks this id, the search returns null, the outermost if is skipped, and the
        // message built at the end names actionBar. The same happens when view is not a ViewGroup,
        // since then every search returns null.
        id = ViewIds.actionBar;
        // ViewBindings.findChildViewById looks among view's descendants for the id and returns
        // null when none matches. A plain View is enough here because the result only feeds the
        // nested bind.
        View actionBar = ViewBindings.findChildViewById(view, id);
        // No if in the chain has an else branch. A null skips all remaining nested blocks and
        // lands on the throw after them.
        if (actionBar != null) {
            // The nested bind runs before any later lookup, so its work is done even if a later id
            // is missing and the whole call ends in an exception.
            PurchaseListHeaderBinding actionBarBinding = PurchaseListHeaderBinding.bind(actionBar);
            // From here on each result goes into a typed local. findChildViewById is generic, so
            // the cast happens at the assignment, and a view of the wrong class under an id throws
            // ClassCastException instead of yielding null.
            id = ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = ViewIds.barrierHorizontal;
                Barrier barrierHorizontal = ViewBindings.findChildViewById(view, id);
                if (barrierHorizontal != null) {
                    id = ViewIds.barrierTalriLio;
                    Barrier barrierTalriLio = ViewBindings.findChildViewById(view, id);
                    if (barrierTalriLio != null) {
                        id = ViewIds.barrierMeasure;
                        Barrier barrierMeasure = ViewBindings.findChildViewById(view, id);
                        if (barrierMeasure != null) {
                            // From here on many ids and locals are named differently, as btnBuy
                            // becomes buyButton. The ViewIds constant, not the local or field
                            // name, identifies a view's declaration.
                            id = ViewIds.btnBuy;
                            BuyButtonNew buyButton = ViewBindings.findChildViewById(view, id);
                            if (buyButton != null) {
                                id = ViewIds.btnExpandDescription;
                                MaterialTextView expandDescriptionButton = ViewBindings.findChildViewById(view, id);
                                if (expandDescriptionButton != null) {
                                    // expandDescriptionButton was looked up just before this,
                                    // reversing the field order. The constructor call below uses
                                    // this same order, which keeps arguments aligned with
                                    // parameters.
                                    id = ViewIds.clControlContainer;
                                    ConstraintLayout controlContainer = ViewBindings.findChildViewById(view, id);
                                    if (controlContainer != null) {
                                        // Second lookup whose result only anchors a nested binding
                                        // and is not stored as a field itself.
                                        id = ViewIds.clLoading;
                                        View loading = ViewBindings.findChildViewById(view, id);
                                        if (loading != null) {
                                            // As with the action bar, this nested bind runs before
                                            // the remaining 55 lookups, starting with counter.
                                            LoadingBinding loadingBinding = LoadingBinding.bind(loading);
                                            id = ViewIds.counter;
                                            ProductCounterNew counter = ViewBindings.findChildViewById(view, id);
                                            if (counter != null) {
                                                id = ViewIds.cvTalriLio;
                                                MaterialCardView talriLioCard = ViewBindings.findChildViewById(view, id);
                                                if (talriLioCard != null) {
                                                    id = ViewIds.flCurtain;
                                                    FrameLayout curtainLayout = ViewBindings.findChildViewById(view, id);
                                                    if (curtainLayout != null) {
                                                        // Four Guideline lookups in a row. A missing
                                                        // guideline stops bind the same way a missing
                                                        // visible widget would, even though a guideline
                                                        // draws nothing.
                                                        id = ViewIds.guidelineBottom;
                                                        Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
                                                        if (bottomGuideline != null) {
                                                            id = ViewIds.guidelineEnd;
                                                            Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                                                            if (endGuideline != null) {
                                                                id = ViewIds.guidelineStart;
                                                                Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                                                                if (startGuideline != null) {
                                                                    id = ViewIds.guidelineTop;
                                                                    Guideline topGuideline = ViewBindings.findChildViewById(view, id);
                                                                    if (topGuideline != null) {
                                                                        // Three image lookups follow. Each lands in an
                                                                        // AppCompatImageView local, so a view under one of
                                                                        // these ids that is not an AppCompatImageView or
                                                                        // subclass fails the cast at assignment.
                                                                        id = ViewIds.ivIqosAgreement;
                                                                        AppCompatImageView iqosAgreementImage = ViewBindings.findChildViewById(view, id);
                                                                        if (iqosAgreementImage != null) {
                                                                            id = ViewIds.ivPlay;
                                                                            AppCompatImageView playImage = ViewBindings.findChildViewById(view, id);
                                                                            if (playImage != null) {
                                                                                id = ViewIds.ivThumbnail;
                                                                                AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
                                                                                if (thumbnailImage != null) {
                                                                                    // descriptionLayout is found directly from view, not
                                                                                    // from inside any view found earlier; every search
                                                                                    // in this method starts from the same root.
                                                                                    id = ViewIds.llDescription;
                                                                                    LinearLayout descriptionLayout = ViewBindings.findChildViewById(view, id);
                                                                                    if (descriptionLayout != null) {
                                                                                        id = ViewIds.llRating;
                                                                                        LinearLayout ratingLayout = ViewBindings.findChildViewById(view, id);
                                                                                        if (ratingLayout != null) {
                                                                                            id = ViewIds.llRatingListContainer;
                                                                                            LinearLayout ratingListContainer = ViewBindings.findChildViewById(view, id);
                                                                                            if (ratingListContainer != null) {
                                                                                                id = ViewIds.mbtAddReview;
                                                                                                MaterialButton addReviewButton = ViewBindings.findChildViewById(view, id);
                                                                                                if (addReviewButton != null) {
                                                                                                    id = ViewIds.mbtReturnToOrder;
                                                                                                    MaterialButton returnToOrderButton = ViewBindings.findChildViewById(view, id);
                                                                                                    if (returnToOrderButton != null) {
                                                                                                        id = ViewIds.mcvVideo;
                                                                                                        MaterialCardView videoCard = ViewBindings.findChildViewById(view, id);
                                                                                                        if (videoCard != null) {
                                                                                                            id = ViewIds.mttMeasure;
                                                                                                            MeasureTypeToggle measureToggle = ViewBindings.findChildViewById(view, id);
                                                                                                            if (measureToggle != null) {
                                                                                                                id = ViewIds.pbRecommendations;
                                                                                                                ProgressBar recommendationsProgress = ViewBindings.findChildViewById(view, id);
                                                                                                                if (recommendationsProgress != null) {
                                                                                                                    // Groups are found like any child because a Group is
                                                                                                                    // itself a View in the hierarchy. The views it
                                                                                                                    // references are not resolved through it here.
                                                                                                                    id = ViewIds.pricePerUnitGroup;
                                                                                                                    Group pricePerUnitGroup = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (pricePerUnitGroup != null) {
                                                                                                                        id = ViewIds.productParamsView;
                                                                                                                        ProductParamsContainer productParams = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (productParams != null) {
                                                                                                                            id = ViewIds.productScrollContainer;
                                                                                                                            NestedScrollView productScroll = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (productScroll != null) {
                                                                                                                                id = ViewIds.ratingBar;
                                                                                                                                RatingBarView ratingBar = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (ratingBar != null) {
                                                                                                                                    id = ViewIds.ratingGroup;
                                                                                                                                    Group ratingGroup = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (ratingGroup != null) {
                                                                                                                                        id = ViewIds.returnToOrderContainer;
                                                                                                                                        FrameLayout returnToOrderContainer = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (returnToOrderContainer != null) {
                                                                                                                                            // The rv prefix of this id does not decide the type:
                                                                                                                                            // the local's declared type is what the found view
                                                                                                                                            // is cast to.
                                                                                                                                            id = ViewIds.rvRelated;
                                                                                                                                            SpecificProductRecommendationView relatedProducts = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (relatedProducts != null) {
                                                                                                                                                id = ViewIds.rvReviews;
                                                                                                                                                RecyclerView reviewsRecycler = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (reviewsRecycler != null) {
                                                                                                                                                    id = ViewIds.rvSimilar;
                                                                                                                                                    SpecificProductRecommendationView similarProducts = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (similarProducts != null) {
                                                                                                                                                        id = ViewIds.rvStickers;
                                                                                                                                                        RecyclerView stickersRecycler = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (stickersRecycler != null) {
                                                                                                                                                            id = ViewIds.tabLayoutPhotoIndicator;
                                                                                                                                                            TabLayout photoIndicator = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (photoIndicator != null) {
                                                                                                                                                                // totalPriceGroup is searched after photoIndicator.
                                                                                                                                                                // Lookup order, not field declaration order, decides
                                                                                                                                                                // which missing id gets reported first.
                                                                                                                                                                id = ViewIds.totalPriceGroup;
                                                                                                                                                                Group totalPriceGroup = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (totalPriceGroup != null) {
                                                                                                                                                                    // Start of 23 consecutive MaterialTextView lookups,
                                                                                                                                                                    // ordered alphabetically by id name. Since they
                                                                                                                                                                    // share one type, any two could be swapped here with
                                                                                                                                                                    // no compile or cast error.
                                                                                                                                                                    id = ViewIds.tvApproxWeight;
                                                                                                                                                                    MaterialTextView approxWeightText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (approxWeightText != null) {
                                                                                                                                                                        id = ViewIds.tvBaseInfoHeader;
                                                                                                                                                                        MaterialTextView baseInfoHeader = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (baseInfoHeader != null) {
                                                                                                                                                                            id = ViewIds.tvBuyInShop;
                                                                                                                                                                            MaterialTextView buyInShopText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (buyInShopText != null) {
                                                                                                                                                                                id = ViewIds.tvCurrentMeasure;
                                                                                                                                                                                MaterialTextView currentMeasureText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (currentMeasureText != null) {
                                                                                                                                                                                    id = ViewIds.tvDescription;
                                                                                                                                                                                    MaterialTextView descriptionText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (descriptionText != null) {
                                                                                                                                                                                        id = ViewIds.tvDiscountAmount;
                                                                                                                                                                                        MaterialTextView discountAmountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (discountAmountText != null) {
                                                                                                                                                                                            id = ViewIds.tvHint;
                                                                                                                                                                                            MaterialTextView hintText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (hintText != null) {
                                                                                                                                                                                                id = ViewIds.tvHundredGrams;
                                                                                                                                                                                                MaterialTextView hundredGramsText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (hundredGramsText != null) {
                                                                                                                                                                                                    id = ViewIds.tvLimitWarning;
                                                                                                                                                                                                    MaterialTextView limitWarningText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (limitWarningText != null) {
                                                                                                                                                                                                        id = ViewIds.tvName;
                                                                                                                                                                                                        MaterialTextView nameText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (nameText != null) {
                                                                                                                                                                                                            id = ViewIds.tvOldPrice;
                                                                                                                                                                                                            MaterialTextView oldPriceText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (oldPriceText != null) {
                                                                                                                                                                                                                id = ViewIds.tvPmProductBannerSubtitle;
                                                                                                                                                                                                                MaterialTextView promoBannerSubtitle = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (promoBannerSubtitle != null) {
                                                                                                                                                                                                                    id = ViewIds.tvPmProductBannerTitle;
                                                                                                                                                                                                                    MaterialTextView promoBannerTitle = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (promoBannerTitle != null) {
                                                                                                                                                                                                                        id = ViewIds.tvPricePerUnit;
                                                                                                                                                                                                                        MaterialTextView pricePerUnitText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (pricePerUnitText != null) {
                                                                                                                                                                                                                            id = ViewIds.tvPricePerUnitCurrency;
                                                                                                                                                                                                                            MaterialTextView pricePerUnitCurrencyText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (pricePerUnitCurrencyText != null) {
                                                                                                                                                                                                                                id = ViewIds.tvPricePerUnitDecimal;
                                                                                                                                                                                                                                MaterialTextView pricePerUnitDecimalText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (pricePerUnitDecimalText != null) {
                                                                                                                                                                                                                                    id = ViewIds.tvQuantityWarning;
                                                                                                                                                                                                                                    MaterialTextView quantityWarningText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (quantityWarningText != null) {
                                                                                                                                                                                                                                        id = ViewIds.tvReviewsCount;
                                                                                                                                                                                                                                        MaterialTextView reviewsCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (reviewsCountText != null) {
                                                                                                                                                                                                                                            id = ViewIds.tvReviewsEmpty;
                                                                                                                                                                                                                                            MaterialTextView reviewsEmptyText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (reviewsEmptyText != null) {
                                                                                                                                                                                                                                                id = ViewIds.tvReviewsMore;
                                                                                                                                                                                                                                                MaterialTextView reviewsMoreText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (reviewsMoreText != null) {
                                                                                                                                                                                                                                                    id = ViewIds.tvTotalPrice;
                                                                                                                                                                                                                                                    MaterialTextView totalPriceText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (totalPriceText != null) {
                                                                                                                                                                                                                                                        id = ViewIds.tvTotalPriceCurrency;
                                                                                                                                                                                                                                                        MaterialTextView totalPriceCurrencyText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (totalPriceCurrencyText != null) {
                                                                                                                                                                                                                                                            id = ViewIds.tvTotalPriceDecimal;
                                                                                                                                                                                                                                                            MaterialTextView totalPriceDecimalText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (totalPriceDecimalText != null) {
                                                                                                                                                                                                                                                                // galbeRen and photoPager come after the text views
                                                                                                                                                                                                                                                                // in both lookup and constructor order, so they are
                                                                                                                                                                                                                                                                // searched only once all 23 text views exist.
                                                                                                                                                                                                                                                                id = ViewIds.viewGalbeRen;
                                                                                                                                                                                                                                                                GalbeRenView galbeRen = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (galbeRen != null) {
                                                                                                                                                                                                                                                                    id = ViewIds.viewPagerProductPhoto;
                                                                                                                                                                                                                                                                    ViewPager2 photoPager = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    // Reached only after all 64 lookups and both nested
                                                                                                                                                                                                                                                                    // binds have succeeded.
                                                                                                                                                                                                                                                                    if (photoPager != null) {
                                                                                                                                                                                                                                                                        // The root is cast only here, after every child
                                                                                                                                                                                                                                                                        // lookup, so a view that is not a ConstraintLayout
                                                                                                                                                                                                                                                                        // throws ClassCastException rather than the
                                                                                                                                                                                                                                                                        // NullPointerException below. Arguments are passed
                                                                                                                                                                                                                                                                        // in lookup order, which matches the constructor's
                                                                                                                                                                                                                                                                        // parameters one for one.
                                                                                                                                                                                                                                                                        return new ProductDetailBinding(
                                                                                                                                                                                                                                                                            (ConstraintLayout) view,
                                                                                                                                                                                                                                                                            actionBarBinding,
                                                                                                                                                                                                                                                                            barrier,
                                                                                                                                                                                                                                                                            barrierHorizontal,
                                                                                                                                                                                                                                                                            barrierTalriLio,
                                                                                                                                                                                                                                                                            barrierMeasure,
                                                                                                                                                                                                                                                                            buyButton,
                                                                                                                                                                                                                                                                            expandDescriptionButton,
                                                                                                                                                                                                                                                                            controlContainer,
                                                                                                                                                                                                                                                                            loadingBinding,
                                                                                                                                                                                                                                                                            counter,
                                                                                                                                                                                                                                                                            talriLioCard,
                                                                                                                                                                                                                                                                            curtainLayout,
                                                                                                                                                                                                                                                                            bottomGuideline,
                                                                                                                                                                                                                                                                            endGuideline,
                                                                                                                                                                                                                                                                            startGuideline,
                                                                                                                                                                                                                                                                            topGuideline,
                                                                                                                                                                                                                                                                            iqosAgreementImage,
                                                                                                                                                                                                                                                                            playImage,
                                                                                                                                                                                                                                                                            thumbnailImage,
                                                                                                                                                                                                                                                                            descriptionLayout,
                                                                                                                                                                                                                                                                            ratingLayout,
                                                                                                                                                                                                                                                                            ratingListContainer,
                                                                                                                                                                                                                                                                            addReviewButton,
                                                                                                                                                                                                                                                                            returnToOrderButton,
                                                                                                                                                                                                                                                                            videoCard,
                                                                                                                                                                                                                                                                            measureToggle,
                                                                                                                                                                                                                                                                            recommendationsProgress,
                                                                                                                                                                                                                                                                            pricePerUnitGroup,
                                                                                                                                                                                                                                                                            productParams,
                                                                                                                                                                                                                                                                            productScroll,
                                                                                                                                                                                                                                                                            ratingBar,
                                                                                                                                                                                                                                                                            ratingGroup,
                                                                                                                                                                                                                                                                            returnToOrderContainer,
                                                                                                                                                                                                                                                                            relatedProducts,
                                                                                                                                                                                                                                                                            reviewsRecycler,
                                                                                                                                                                                                                                                                            similarProducts,
                                                                                                                                                                                                                                                                            stickersRecycler,
                                                                                                                                                                                                                                                                            photoIndicator,
                                                                                                                                                                                                                                                                            totalPriceGroup,
                                                                                                                                                                                                                                                                            approxWeightText,
                                                                                                                                                                                                                                                                            baseInfoHeader,
                                                                                                                                                                                                                                                                            buyInShopText,
                                                                                                                                                                                                                                                                            currentMeasureText,
                                                                                                                                                                                                                                                                            descriptionText,
                                                                                                                                                                                                                                                                            discountAmountText,
                                                                                                                                                                                                                                                                            hintText,
                                                                                                                                                                                                                                                                            hundredGramsText,
                                                                                                                                                                                                                                                                            limitWarningText,
                                                                                                                                                                                                                                                                            nameText,
                                                                                                                                                                                                                                                                            oldPriceText,
                                                                                                                                                                                                                                                                            promoBannerSubtitle,
                                                                                                                                                                                                                                                                            promoBannerTitle,
                                                                                                                                                                                                                                                                            pricePerUnitText,
                                                                                                                                                                                                                                                                            pricePerUnitCurrencyText,
                                                                                                                                                                                                                                                                            pricePerUnitDecimalText,
                                                                                                                                                                                                                                                                            quantityWarningText,
                                                                                                                                                                                                                                                                            reviewsCountText,
                                                                                                                                                                                                                                                                            reviewsEmptyText,
                                                                                                                                                                                                                                                                            reviewsMoreText,
                                                                                                                                                                                                                                                                            totalPriceText,
                                                                                                                                                                                                                                                                            totalPriceCurrencyText,
                                                                                                                                                                                                                                                                            totalPriceDecimalText,
                                                                                                                                                                                                                                                                            galbeRen,
                                                                                                                                                                                                                                                                            photoPager
                                                                                                                                                                                                                                                                        );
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the failing id into
        // its full resource name in the package:type/entry form, and throws
        // Resources.NotFoundException instead if id is not a valid resource.
        String missingId = view.getResources().getResourceName(id);
        // The message carries the full resource name, so a log shows which view was missing. The
        // caller gets no binding, and no view has been changed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
