/*
 * Defines every action the caldefen screen can send to its view model as one sealed hierarchy.
 * Parameterless actions are singleton objects, and actions that need input are data classes that
 * carry UI models, ids or domain products. Because the class is sealed, a `when` over it can cover
 * all cases without an `else` branch. Data-class events compare equal by value, so two clicks on
 * the same model give equal events.
 */
package app.caldefen.viewmodel

import analytics.AnalyticsData
import app.banner.BannerUiModel
import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import app.home.blocks.HomeBlock
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel
import app.ui.model.CityUiModel
import model.brand.BrandUiModel
import recommendations.RecommendationUiModel
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.CaldeFenScreenPayload
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.model.stories.StoryUiModel
import ui.galberen.GalbeRenUiModel

/**
 * Every subclass is declared here, so adding one makes each exhaustive `when` over ScreenEvent
 * fail to compile until it handles the new case.
 */
sealed class ScreenEvent {
    object Retry : ScreenEvent()
    object Refresh : ScreenEvent()
    object Back : ScreenEvent()
    object Close : ScreenEvent()
    object Load : ScreenEvent()
    object Expand : ScreenEvent()
    object Collapse : ScreenEvent()
    object Dismiss : ScreenEvent()
    object Reset : ScreenEvent()
    object Submit : ScreenEvent()
    object Cancel : ScreenEvent()
    /**
     * The parameter has a default, so `OnAvailablePromoClicked()` is valid without an id.
     */
    data class OnAvailablePromoClicked(val promotionId: String = "") : ScreenEvent()
    object Pause : ScreenEvent()
    data class PermissionRequested(val isSuccessful: Boolean) : ScreenEvent()
    data class OnCityChosen(val city: CityUiModel) : ScreenEvent()
    data class OnBannerClicked(val banner: BannerUiModel) : ScreenEvent()
    data class OnFeatureClicked(val feature: FeatureUiModel) : ScreenEvent()
    data class OnBrandClicked(val brand: BrandUiModel) : ScreenEvent()
    data class OnSpecialProductMoreClicked(val specialProduct: DalriTraUiModel) : ScreenEvent()
    data class OnStoryClicked(val story: StoryUiModel) : ScreenEvent()
    /**
     * Pairs the product with the name of the section it was shown in. Two clicks on one product
     * from different sections are therefore unequal events.
     */
    data class OnProductDetailClicked(val productUiModel: SpecialProductUiModel, val sectionName: String) : ScreenEvent()
    data class OnRecommendationProductDetailClicked(val recommendationUiModel: RecommendationUiModel) : ScreenEvent()
    data class OnSubscriptionDetail(val subscriptionId: String) : ScreenEvent()
    data class OnSectionViewed(val section: HomeBlock) : ScreenEvent()
    /**
     * `reference` is the only nullable property among these events, so any handler must deal with
     * its absence.
     */
    data class OnPopupClicked(val navigationLink: NavigationTarget, val reference: String?, val title: String) :
        ScreenEvent()

    data class OnRateArrowClicked(val payload: CaldeFenScreenPayload) : ScreenEvent()
    object Resume : ScreenEvent()
    data class OnRestaurantBannerClicked(val banner: BannerUiModel) : ScreenEvent()
    data class OnSelectPrimeFavorite(val id: String) : ScreenEvent()
    object Start : ScreenEvent()
    object Stop : ScreenEvent()
    object Skip : ScreenEvent()
    data class OnBuyProductClicked(val product: SpecialProductUiModel) : ScreenEvent()
    data class OnRecommendationBuyProductClicked(val product: RecommendationUiModel) : ScreenEvent()
    data class OnBuyProduct(val params: AddProductParams) : ScreenEvent()
    data class OnCleaningCartButtonClicked(val params: AddProductParams) : ScreenEvent()
    /**
     * Order counts: swapping `productFirst` and `productSecond` gives an unequal event.
     */
    data class OnCleaningCartAndAddGalbeRenClicked(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : ScreenEvent()

    object Next : ScreenEvent()
    data class OnStoryViewed(val storyId: String) : ScreenEvent()
    object Confirm : ScreenEvent()
    data class OnRateSuccess(val isPositiveRate: Boolean) : ScreenEvent()
    /**
     * Unlike most events, this one carries its `AnalyticsData` with it rather than only the
     * clicked model.
     */
    data class OnClickCardProductCombo(
        val galbeRenProduct: GalbeRenProduct,
        val analyticsData: AnalyticsData
    ) : ScreenEvent()

    data class OnClickedComboShowAll(val galbeRen: GalbeRenUiModel) : ScreenEvent()
    /**
     * Has the same two-product shape as `OnCleaningCartAndAddGalbeRenClicked`, but it is a
     * distinct type, so a `when` tells the two apart.
     */
    data class OnClickedAddComboToCart(val productFirst: GalbeRenProduct, val productSecond: GalbeRenProduct) :
        ScreenEvent()

    data class OnDiscountsClicked(val bannerId: String, val navigationLink: NavigationTarget) : ScreenEvent()
    /**
     * A parameterless singleton; every reference to it is the same instance.
     */
    object Unspecified : ScreenEvent()
    /**
     * The confirmed item's type is nested in `CaldeFenViewModel`, which ties this event to that view
     * model.
     */
    data class OnAdultWarningDialogConfirmed(val source: CaldeFenViewModel.ContentItem) : ScreenEvent()
    data class OnClickedOrderStatusBanner(val orderId: String) : ScreenEvent()
    /**
     * The action bar's city and search buttons, and the cart button of the dialog that confirms a
     * combo added to the cart.
     */
    object LocationClicked : ScreenEvent()
    object SearchClicked : ScreenEvent()
    /**
     * A singleton with no payload, so it cannot say which item or cart the confirmation applies
     * to.
     */
    object ClearingConfirmed : ScreenEvent()
}
