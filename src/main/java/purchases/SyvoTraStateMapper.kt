/*
 * Builds the purchases screen Model from a SyvoTraStore state. mapState asks buildPurchasesList
 * for an ordered list of domain purchase models. That list holds formatted past purchases, a
 * futures section chosen by the purchase mode, and an optional trailing loading marker.
 * mapModelToItem then converts each entry into a ContentItem, and mapState derives the visibility
 * flags from the resulting items and the state.
 */
package purchases

import purchases.history.Model
import app.order.ui.ContentItem
import app.order.ui.LoadingItem
import java.time.format.DateTimeFormatter
import purchase.PurchaseMode
import app.purchases.ui.EmptyFutureUiModel
import app.purchases.ui.PurchaseFutureUiModel
import app.purchases.ui.StubFutureUiModel
import app.purchases.mapping.PurchaseHistoryProductMapper
import app.purchases.mapping.PurchaseProductFormatter
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore
import ru.caldefen.domain.model.loading.LoadingModelBase
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseFuture
import ru.caldefen.domain.model.purchases.BasePurchaseModel
import ru.caldefen.domain.model.purchases.HeaderCompilationModel
import ru.caldefen.domain.model.purchases.HeaderPurchasesModel
import ru.caldefen.domain.model.purchases.PurchaseFutureModel
import ru.caldefen.domain.model.purchases.PurchaseModel
import ru.caldefen.presentation.model.orders.PurchaseHistoryUiModel
import app.deeplink.PriceUtils as PriceCalculator
import app.deeplink.StringFormatter

class SyvoTraStateMapper(
    private val stringHelper: StringFormatter,
    private val purchaseProductsUiMapper: PurchaseProductFormatter,
    private val priceUtils: PriceCalculator,
    private val purchaseProductModelMapper: PurchaseHistoryProductMapper
) : (SyvoTraStore.State) -> Model {
    /**
     * ofPattern without a locale uses the default locale, so the full month name in "dd MMMM yyyy"
     * follows the device language.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

    /**
     * Any other BasePurchaseModel subtype maps to null, and mapState drops it through mapNotNull.
     */
    private fun mapModelToItem(model: BasePurchaseModel): ContentItem? {
        return when (model) {
            is LoadingModelBase -> LoadingItem
            is HeaderCompilationModel -> EmptyFutureUiModel
            is HeaderPurchasesModel -> StubFutureUiModel
            is PurchaseFutureModel -> PurchaseFutureUiModel(
                price = model.price,
                priceDecimal = model.priceDecimal,
                products = model.products.map(purchaseProductModelMapper))
            is PurchaseModel -> PurchaseHistoryUiModel(
                orderId = model.orderId,
                canRepeat = model.canRepeat,
                price = model.price,
                priceDecimal = model.priceDecimal,
                bonuses = model.bonuses,
                deliveryType = model.deliveryType,
                date = model.date,
                address = model.address,
                orderStatus = model.orderStatus,
                page = model.page,
                products = model.products.map(purchaseProductModelMapper))
            else -> null
        }
    }

    private fun Purchase.toPurchaseModel(): PurchaseModel {
        val doubleAsString = stringHelper.priceFormatter.format(this.price)
        // The formatted price is split at the first comma. For example, "1 234,50" gives "1 234"
        // and "50". If the text has no comma, both substringBefore and substringAfter return the
        // whole string.
        val rub = doubleAsString.substringBefore(',')
        val priceLast: String = doubleAsString.substringAfter(',')

        // A null bonuses value becomes an empty string. The null deliveryType and dateCreate below
        // are handled the same way.
        val formattedBonuses = bonuses?.let { stringHelper.formatPurchaseBonuses(it) }

        return PurchaseModel(
            orderId = this.id,
            canRepeat = this.canRepeat,
            price = rub,
            priceDecimal = priceLast,
            bonuses = formattedBonuses ?: "",
            deliveryType = this.deliveryType ?: "",
            date = dateCreate?.format(dateFormatter) ?: "",
            address = address,
            orderStatus = stringHelper.getResourceString(ordersStatus.titleStringRes),
            page = this.page,
            products = purchaseProductsUiMapper.invoke(basket)
        )
    }

    /**
     * Futures appear only when they have products and the mode is DEFAULT or COMPILATION. In every
     * other case only HeaderPurchasesModel is returned.
     */
    private fun buildFuturesSection(flow: PurchaseMode, futures: PurchaseFutureModel):
            List<BasePurchaseModel> {
        val futuresModels: List<BasePurchaseModel>
        if (futures.products.isEmpty()) {
            futuresModels = listOf(HeaderPurchasesModel)
        } else {
            futuresModels = when (flow) {
                PurchaseMode.DEFAULT, PurchaseMode.COMPILATION ->
                    listOf(
                        HeaderCompilationModel,
                        futures,
                        HeaderPurchasesModel
                    )
                PurchaseMode.SHOW_ONLY ->
                    listOf(HeaderPurchasesModel)
            }
        }
        return futuresModels
    }

    private fun buildPurchasesList(
        flow: PurchaseMode,
        futures: PurchaseFutureModel,
        purchases: List<Purchase>,
        isPurchasesLoading: Boolean,
    ): List<BasePurchaseModel> {
        val purchaseModels: List<BasePurchaseModel> = purchases.map { it.toPurchaseModel() }
        // Because resultList is a read-only List held in a var, each += creates a new list.
        var resultList: List<BasePurchaseModel> = emptyList()
        // With no purchases, the futures section is skipped even when futures exist. The result is
        // then either empty or a single loading marker.
        if (purchaseModels.isEmpty()) {
            if (isPurchasesLoading) {
                resultList += LoadingModelBase
            }
            return resultList
        }
        val futuresModels: List<BasePurchaseModel> = buildFuturesSection(flow, futures)
        // For example, 2 purchases in DEFAULT mode with non-empty futures while loading give
        // HeaderCompilationModel, futures, HeaderPurchasesModel, purchase 1, purchase 2, then
        // LoadingModelBase.
        resultList = futuresModels + purchaseModels
        if (isPurchasesLoading) {
            resultList += LoadingModelBase
        }
        return resultList
    }

    private fun mapState(state: SyvoTraStore.State): Model {
        val purchasesPageModels: List<BasePurchaseModel> =
            buildPurchasesList(
                flow = state.flow,
                futures = state.purchaseFuture.toFutureModel(),
                purchases = state.purchases,
                isPurchasesLoading = state.isPurchasesLoading)

        val contentItems = purchasesPageModels.mapNotNull(::mapModelToItem)

        // Only PurchaseHistoryUiModel items count as history, so future items and headers alone
        // still show the warning. The warning is shown only when nothing is loading and there is
        // no error.
        val isEmptyHistory: Boolean = !contentItems.any { it is PurchaseHistoryUiModel }
                && !state.isPurchasesLoading && !state.isPurchasesError

        return Model(
            basePurchases = contentItems,
            emptyWarningIsVisible = isEmptyHistory,
            catalogButtonIsVisible = !state.catalogIsShowOnly,
            isNeedScrollToTop = state.isNeedScrollToTop
        )
    }

    private fun PurchaseFuture.toFutureModel(): PurchaseFutureModel {
        // The split's integer and decimal parts become the future's price and priceDecimal fields,
        // matching the two-part price of past purchases.
        val split = priceUtils.splitPrice(price)
        val mapToItems = purchaseProductsUiMapper.invoke(basket)

        return PurchaseFutureModel(split.integerPart, split.decimalPart, mapToItems)
    }

    override fun invoke(state: SyvoTraStore.State): Model {
        return mapState(state)
    }

    companion object
}
