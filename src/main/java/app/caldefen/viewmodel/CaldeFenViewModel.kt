package app.caldefen.viewmodel

import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.user.UserState
import app.home.blocks.HomeBlock
import app.promotions.firstApplicableItem
import banners.AuthorizedSparData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CaldeFenViewModel {

    /**
     * Forwards each emitted user state to the view model, one value per emit.
     */
    private data class UserStateCollector(
    private val viewModel: CaldeFenViewModel
) : FlowCollector<UserState> {
    override public suspend fun emit(value: UserState): Unit =
        collectUserState(userState = value)

    private suspend fun collectUserState(userState: UserState) {
        viewModel.processNewUserState(userState = userState)
    }
}

    /**
     * Forwards each emitted city to the view model so city-dependent data is refreshed.
     */
    private data class CityDetailsCollector(
    private val viewModel: CaldeFenViewModel
) : FlowCollector<CityDetails> {
    override suspend fun emit(value: CityDetails): Unit =
        collectCityDetails(cityDetails = value)

    private suspend fun collectCityDetails(cityDetails: CityDetails) {
        viewModel.updateCityDependentData(cityDetails = cityDetails)
    }
}

    private data class UserStateErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    public fun handle(error: Throwable) {
        viewModel.reportError(error = error)
    }
}

    private data class CitySubscriptionErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    public fun handle(error: Throwable) {
        viewModel.reportError(error = error)
    }
}

    private data class AuthorizedDataLoader(
    private val data: AuthorizedSparData,
    private val viewModel: CaldeFenViewModel
) {
    public suspend fun load() {
        val fetchedUser = data.user
        val cardBlock: HomeBlock.CardFilled = HomeBlock.CardFilled(
            bonuses = fetchedUser.bonuses ?: 0.0,
            cardNumber = fetchedUser.cardNumber.orEmpty()
        )
        // A promotion with no applicable item is dropped, so neither promo block is built and the
        // promo placeholders are removed from the list.
        val promoFilled: Promotion? = data.promo.takeIf { promotion: Promotion ->
            promotion.hasApplicableItem()
        }
        val promoBlock: HomeBlock? = promoFilled?.let { promotion: Promotion ->
            val activeItem: Promotion.PromotionItem? = promotion.firstApplicableItem()
            // An applicable item yields the active block with its QR code; without one, the
            // promotion is shown as available and opens a search by its promo code.
            if (activeItem != null)
                HomeBlock.ActivePromoFilled(
                            promoCode = promotion.codePromo,
                            qrCode = activeItem.qrCode,
                            color = promotion.color,
                            description = promotion.dashboardShortDescription,
                            promoStatus = promotion.promoSticker,
                            dateActive = promotion.balance
                        )
            else
                HomeBlock.AvailablePromoFilled(
                            title = viewModel.buildTitleSpannable(
                                title = promotion.balance,
                                keyword = promotion.dashboardName
                            ),
                            description = promotion.dashboardShortDescription,
                            promoStatus = promotion.promoSticker,
                            date = promotion.balance,
                            color = promotion.color,
                            onClick = PromotionOpenAction(
                                viewModel = viewModel, 
                                promotion = promotion
                            )
                        )
        }

        viewModel.hideSkeletonTape()
        val zalmeLiaBlock: HomeBlock? =
            if (data.isZalmeLiaAvailable) HomeBlock.ScanAndGo.Active
            else null
        val primeSubscriptionActive: HomeBlock? =
            data.activePrimeSubscriptionId?.takeIf { subscriptionId: String ->
            subscriptionId.isNotEmpty()
        }?.let { id: String ->
            HomeBlock.PrimeSubscriptionActive(subscriptionId = id.toString())
        }

        // The block list is mapped on Dispatchers.Default; the state is set only after that
        // returns, and the copy keeps every field but the blocks.
        val newSections: List<HomeBlock> = withContext(context = Dispatchers.Default) {
            NewSectionsMapper(
                cardFilled = cardBlock, 
                scanAndGo = zalmeLiaBlock, 
                promoBlock = promoBlock,
                primeActive = primeSubscriptionActive,
                viewModel = viewModel
            ).map()
        }

        viewModel.setState(
            newState = viewModel.viewState.copy(blocks = newSections)
        )
        // City data applies after the new blocks are set, so city-dependent values land on the
        // loaded blocks, not the placeholders.
        viewModel.cityDetails?.let { cityDetails: CityDetails ->
            viewModel.applyCityDetails(cityDetails = cityDetails)
        }
        // Deep links are handled last, once the loaded sections and city data are in the state.
        viewModel.mainRouter.processDeepLink()
    }
}

    /**
     * Stored as the block's click handler; invoking it searches by this promotion's promo code.
     */
    private class PromotionOpenAction(
    private val viewModel: CaldeFenViewModel,
    private val promotion: Promotion
) : () -> Unit {
    public override operator fun invoke() {
        viewModel.onSearchQuery(query = promotion.codePromo)
    }
}

    // Replaces each placeholder block of the current state with its loaded block; a null replacement drops it.
    private class NewSectionsMapper(
    private val cardFilled: HomeBlock?,
    private val scanAndGo: HomeBlock?,
    private val promoBlock: HomeBlock?,
    private val primeActive: HomeBlock?,
    private val viewModel: CaldeFenViewModel
) {
    public fun map(): List<HomeBlock> {
        val newSections: List<HomeBlock> = mutableListOf<HomeBlock>().apply {
            // Rebuilds the list in the current block order. Blocks without a loaded counterpart
            // pass through unchanged, so the screen layout decides which sections appear and
            // where.
            viewModel.viewState.blocks.forEach { block: HomeBlock ->
                (when (block) {
                    is HomeBlock.CardBlock -> cardFilled
                    is HomeBlock.PrimeSubscriptionBlock -> primeActive
                    is HomeBlock.ScanAndGoBlock -> scanAndGo
                    is HomeBlock.ActivePromoBlock, is HomeBlock.AvailablePromoBlock -> promoBlock
                    else -> block
                })?.let { homeBlock: HomeBlock ->
                    this@apply.add(element = homeBlock)
                }
            }
        }
        return newSections
    }
}
}
