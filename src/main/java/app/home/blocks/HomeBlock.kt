/*
 * Models the home screen as a list of HomeBlock values, each with a string id. Most sections are a
 * sealed class with two kinds of variant: a filled one that holds that section's ui model, and a
 * stub, so a when over the section base covers both states. Most stubs are singleton objects with
 * fixed ids. Several filled variants and all the product stubs take their id from the caller. The
 * four product blocks that implement CartProductsUpdatable are refreshed against the cart through
 * withCartProducts, which returns a new copy and leaves the block unchanged.
 */
package app.home.blocks

import android.text.SpannableString
import app.banner.BannerGroupUiModel
import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import app.order.banner.OrderStatusBannerUiModel
import app.dalritra.DalriTraUiModel
import app.subscription.ui.SubscriptionBannerUiModel
import model.brand.BrandUiModel
import recommendations.RecommendationsUiModel
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.presentation.model.stories.StoryUiModel
import ui.galberen.GalbeRenUiModel

sealed interface HomeBlock {
    /**
     * The id is fixed for every object and for some filled variants, and comes from the
     * constructor for the others. Some variants share an id, so an id alone does not always name
     * the variant.
     */
    val id: String

    // Blocks whose ui models are updated with the current cart products
    sealed interface CartProductsUpdatable {
        /**
         * Each implementation here narrows the return type to its own class. A caller holding a
         * concrete block therefore gets the same block type back without a cast.
         */
        fun withCartProducts(cartProducts: List<CartProduct>): CartProductsUpdatable
    }

    /*
     * Order status banner*/
    sealed class OrderStatusBannerBlock(override val id: String) : HomeBlock
    data class OrderStatusBannerFilledSingle(val banner: OrderStatusBannerUiModel) :
        OrderStatusBannerBlock("order_status_banner_filled")

    /**
     * This reports the same id as OrderStatusBannerFilledSingle, order_status_banner_filled, so
     * only the type tells the single form from the list form.
     */
    data class OrderStatusBannerFilledList(val banners: List<OrderStatusBannerUiModel>) :
        OrderStatusBannerBlock("order_status_banner_filled")

    /**
     * The stub carries no data. Being an object, every reference to it is the same instance and
     * compares equal.
     */
    object OrderStatusBannerStub : OrderStatusBannerBlock(id = "order_status_banner_stub")

    /*
     * stories*/
    sealed class StoriesBlock(override val id: String) : HomeBlock
    data class StoriesFilled(val stories: List<StoryUiModel>) :
        StoriesBlock(id = "stories")

    object StoriesStub : StoriesBlock(id = "stories_stub")

    /*
     * card*/
    sealed class CardBlock(override val id: String) : HomeBlock
    /**
     * The bonuses value is a Double. Two CardFilled values are equal only when the bonuses and the
     * card number both match exactly.
     */
    data class CardFilled(val bonuses: Double, val cardNumber: String) : CardBlock(id = "card")

    object CardStub : CardBlock(id = "card_stub")

    /*
     * discount*/
    sealed class DiscountBlock(override val id: String) : HomeBlock

    object DiscountStub : DiscountBlock(id = "discount_stub")

    /**
     * Reading id returns the value given to this constructor, because this property overrides the
     * one declared by DiscountBlock. The "discount" literal is passed to the parent but is not
     * what id returns.
     */
    data class DiscountFilled(
        override val id: String,
        val image: String,
        val navLink: NavigationTarget,
    ) : DiscountBlock("discount")

    /*
     * active_promo*/
    sealed class ActivePromoBlock(override val id: String) : HomeBlock
    /**
     * The qrCode and balance values may be null, so the renderer must handle a promo without a QR
     * code or without a balance.
     */
    data class ActivePromoFilled(
        val promoCode: String,
        val qrCode: String?,
        val color: String,
        val subtitle: String,
        val icon: String,
        val balance: Int?,
    ) : ActivePromoBlock("active_promo")

    object ActivePromoStub : ActivePromoBlock("active_promo_stub")

    /*
     * available_promo*/
    sealed class AvailablePromoBlock(override val id: String) : HomeBlock


    /**
     * Because onItemClicked is a lambda, data class equality compares it by reference. Two blocks
     * with identical text but separately created lambdas are therefore not equal.
     */
    data class AvailablePromoFilled(
        val title: SpannableString,
        val subtitle: String,
        val icon: String,
        val balance: Int?,
        val color: String,
        val onItemClicked: () -> Unit,
    ) : AvailablePromoBlock("available_promo")

    /*
     * buttons*/
    sealed class ButtonsBlock(override val id: String) : HomeBlock

    /**
     * Both parameters have defaults, so FeaturesFilled() gives an empty block that is not loading.
     * Setting isLoading to true with an empty list is how a loading state can be expressed here.
     */
    data class FeaturesFilled(
        val features: List<FeatureUiModel> = emptyList(),
        val isLoading: Boolean = false,
    ) : ButtonsBlock(id = "buttons")

    object ButtonsPromoStub : ButtonsBlock(id = "buttons_promo_stub")

    /*
     * scan and go*/
    sealed class ScanAndGoBlock(override val id: String) : HomeBlock

    /**
     * The filled state of this section has no payload, so the object alone stands for it.
     */
    object ScanAndGo : ScanAndGoBlock(id = "scan_and_go")

    object ScanAndGoStub : ScanAndGoBlock(id = "scan_and_go_stub")

    /*
     * auth required*/
    sealed class AuthBlock(override val id: String) : HomeBlock

    /**
     * Like ScanAndGo, this carries no data; its presence in the list is the whole signal.
     */
    object AuthRequired : AuthBlock(id = "auth")

    object AuthStub : AuthBlock(id = "auth_stub")

    /*
     * special_banners*/
    sealed class SpecialBannersBlock(override val id: String) : HomeBlock

    /**
     * The id is passed straight through to the parent, so each special banners block can have its
     * own id.
     */
    data class SpecialBannersFilled(
        override val id: String,
        val bannerModel: BannerGroupUiModel,
    ) : SpecialBannersBlock(id)

    object SpecialBannersStub : SpecialBannersBlock(id = "special_banners_stub")

    /*
     * combo_set*/
    sealed class GalbeRenBlock(override val id: String) : HomeBlock

    /**
     * Same id as GalbeRenFilledSingle, so the id does not tell the list and single forms apart.
     */
    data class GalbeRenFilledList(
        val galbeRenList: List<GalbeRenUiModel>,
    ) : GalbeRenBlock(id = "combo_set_filled")

    data class GalbeRenFilledSingle(
        val galbeRen: GalbeRenUiModel,
    ) : GalbeRenBlock(id = "combo_set_filled")

    object GalbeRenStub : GalbeRenBlock(id = "combo_set_stub")

    /*
     * promo banner*/
    sealed class PromoBannerBlock(override val id: String) : HomeBlock

    /**
     * This is not a data class, so equals and hashCode are inherited from Any. Two
     * PromoBannerFilled values with the same id and bannerModel are unequal, unlike
     * SpecialBannersFilled.
     */
    class PromoBannerFilled(
        override val id: String,
        val bannerModel: BannerGroupUiModel,
    ) : PromoBannerBlock(id)

    object PromoBannerStub : PromoBannerBlock(id = "promo_banner_stub")

    /*
     * restaurant banner*/
    sealed class RestaurantBannerBlock(override val id: String) : HomeBlock

    /**
     * This is a plain class like PromoBannerFilled, so equality is by identity rather than by id
     * and bannerModel.
     */
    class RestaurantBannerFilled(
        override val id: String,
        val bannerModel: BannerGroupUiModel,
    ) : RestaurantBannerBlock(id)

    object RestaurantBannerStub : RestaurantBannerBlock(id = "restaurant_banner_stub")

    sealed class VideoBannersBlock(override val id: String) : HomeBlock

    data class VideoBannersFilled(
        override val id: String, val bannerModel: BannerGroupUiModel,
    ) : VideoBannersBlock(id)

    object VideoBannersStub : VideoBannersBlock(id = "video_banners_stub")

    sealed class BrandsBlock(override val id: String) : HomeBlock

    data class BrandsFilled(val brands: List<BrandUiModel>) : BrandsBlock(id = "brands")
    object BrandsStub : BrandsBlock("brands_stub")

    sealed class SubscriptionBannerBlock(override val id: String) : HomeBlock
    /**
     * The list is named sessionTickets but holds SubscriptionBannerUiModel items. An empty list
     * still produces a filled block.
     */
    data class SubscriptionBannerFilled(val sessionTickets: List<SubscriptionBannerUiModel>) :
        SubscriptionBannerBlock(id = "subscription_banner")

    object SubscriptionBannerStub : SubscriptionBannerBlock(id = "subscription_banner_stub")

    /* Special Products*/
    sealed class DalriTraBlock(override val id: String) : HomeBlock

    data class DalriTraFilled(
        override val id: String,
        val productsList: DalriTraUiModel
    ) : DalriTraBlock(id), CartProductsUpdatable {
        /**
         * The data class copy keeps id and changes only productsList, replacing it with whatever
         * markProductsInCart returns for the given cart list.
         */
        override fun withCartProducts(cartProducts: List<CartProduct>): DalriTraFilled {
            return this.copy(productsList = productsList.markProductsInCart(cartProducts))
        }
    }

    /**
     * Unlike the object stubs, this takes its id from the caller. Two stubs with the same id
     * compare equal as data classes.
     */
    data class DalriTraStub(override val id: String) : DalriTraBlock(id)

    /* Recommendation Products*/
    sealed class RecommendationProductsBlock(override val id: String) : HomeBlock

    /**
     * This does not implement CartProductsUpdatable, so it has no withCartProducts and its
     * products are not re-marked against the cart here.
     */
    data class RecommendationProductsFilled(
        override val id: String,
        val recommendationProductsList: RecommendationsUiModel
    ) :
        RecommendationProductsBlock(id)

    /**
     * Like the other product stubs, its id comes from the caller rather than from a fixed literal.
     */
    data class RecommendationProductsStub(override val id: String) :
        RecommendationProductsBlock(id)

    /* Seasonal Products*/
    sealed class SeasonalProductsBlock(override val id: String) : HomeBlock

    data class SeasonalProductsFilled(
        override val id: String,
        val productsList: DalriTraUiModel
    ) : SeasonalProductsBlock(id), CartProductsUpdatable {
        /**
         * This follows DalriTraFilled: a copy with the same id and the products marked
         * against the cart list.
         */
        override fun withCartProducts(cartProducts: List<CartProduct>): SeasonalProductsFilled {
            return this.copy(productsList = productsList.markProductsInCart(cartProducts))
        }
    }

    data class SeasonalProductsStub(override val id: String) : SeasonalProductsBlock(id)

    /* ForHome Products*/
    sealed class ForHomeProductsBlock(override val id: String) : HomeBlock

    data class ForHomeProductsFilled(
        override val id: String,
        val productsList: DalriTraUiModel
    ) : ForHomeProductsBlock(id), CartProductsUpdatable {
        /**
         * This follows DalriTraFilled: a copy with the same id and the products marked
         * against the cart list.
         */
        override fun withCartProducts(cartProducts: List<CartProduct>): ForHomeProductsFilled {
            return this.copy(productsList = productsList.markProductsInCart(cartProducts))
        }
    }

    data class ForHomeProductsStub(override val id: String) : ForHomeProductsBlock(id)

    /* Week Products*/
    sealed class WeekProductsBlock(override val id: String) : HomeBlock

    data class WeekProductsFilled(
        override val id: String,
        val productsList: DalriTraUiModel
    ) : WeekProductsBlock(id), CartProductsUpdatable {
        /**
         * This follows DalriTraFilled: a copy with the same id and the products marked
         * against the cart list.
         */
        override fun withCartProducts(cartProducts: List<CartProduct>): WeekProductsFilled {
            return this.copy(productsList = productsList.markProductsInCart(cartProducts))
        }
    }

    data class WeekProductsStub(override val id: String) : WeekProductsBlock(id)

    /* Prime subscription*/
    sealed class PrimeSubscriptionBlock(override val id: String) : HomeBlock
    /**
     * This has a fixed id, while the active variant below takes its id from the constructor.
     */
    object PrimeSubscriptionStub : PrimeSubscriptionBlock(id = "prime_subscription_stub")
    /**
     * This carries only an id, so two instances with the same id are equal.
     */
    data class ActivePrimeSubscriptionField(override val id: String) :
        PrimeSubscriptionBlock(id)
}
