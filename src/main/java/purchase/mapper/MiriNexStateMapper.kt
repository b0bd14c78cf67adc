/*
 * Turns a MiriNexStore state into a single PurchaseHistoryItemModel. invoke takes the title and
 * retry-button string resources from the purchase type and copies the button, delivery-type and
 * loading flags from the state. It then builds the model from the past purchase for DEFAULT, or
 * from the future purchase otherwise. Both builders split the price with the price utilities and
 * map the basket in two stages. Only the past-purchase builder fills in id, repeat flag, address
 * and creation date.
 */
package purchase.mapper

import app.bridge.DateFormatter
import app.deeplink.PriceUtils as PriceCalculator
import app.di2.ResourceIds
import app.purchasehistory2.PurchaseHistoryItemModel
import app.purchases.mapping.PurchaseHistoryProductMapper
import app.purchases.mapping.PurchaseProductFormatter
import fe.Mapper
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseFuture
import ru.caldefen.domain.model.order.PurchaseProduct
import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel

class MiriNexStateMapper(
    private val purchaseProductsUiMapper: PurchaseProductFormatter,
    private val purchaseProductModelMapper: PurchaseHistoryProductMapper,
    private val priceUtils: PriceCalculator,
    private val dateUtils: DateFormatter,
) : Mapper<MiriNexStore.State, PurchaseHistoryItemModel> {

    /**
     * The formatter handles the whole list at once, and each formatted entry is then converted on
     * its own, so the output order follows the formatter's result.
     */
    private fun List<PurchaseProduct>.toProductUiModels(): List<PurchaseHistoryProductUiModel> = purchaseProductsUiMapper(this).map { purchaseProductModelMapper(it) }

    /**
     * The when covers both purchase types without an else branch, so adding a type needs a new
     * branch here and in toTitleRes.
     */
    private fun MiriNexStore.State.PurchaseType.toRetryOrderRes(): Int = when (this) {
        MiriNexStore.State.PurchaseType.DEFAULT -> ResourceIds.specific_purchase_retry_order
        MiriNexStore.State.PurchaseType.COMPILATION -> ResourceIds.specific_compilation_retry_order
    }

    /**
     * Future purchases set no id, address or date, so those fields keep the model's defaults;
     * splitPrice yields the main and decimal parts shown separately.
     */
    private fun PurchaseFuture.toUiModel(retryOrderText: Int, title: Int, isButtonVisible: Boolean, isDeliveryTypeVisible: Boolean, isLoading: Boolean): PurchaseHistoryItemModel {
        val (priceUi, decimalUi) = priceUtils.splitPrice(price)
        return PurchaseHistoryItemModel(
            price = priceUi,
            priceDecimal = decimalUi,
            products = basket.toProductUiModels(),
            buyIsAvailable = isButtonVisible,
            screenTitleRes = title,
            repeatButtonTitleRes = retryOrderText,
            isDeliveryTypeVisible = isDeliveryTypeVisible,
            isLoading = isLoading
        )
    }

    private fun Purchase.toUiModel(
            retryOrderText: Int,
            title: Int,
            isButtonVisible: Boolean,
            isDeliveryTypeVisible: Boolean,
            isLoading: Boolean,
            ): PurchaseHistoryItemModel {
        val (priceUi, decimalUi) = priceUtils.splitPrice(price)
        // A missing creation date gives empty text, which also hides the date row through
        // dateTimeIsVisible; the pattern prints the day, the full month name and the year.
        val formatDate = dateCreate
            ?.let { dateUtils.formatDate(it.toLocalDate(), "dd MMMM yyyy") }
            .orEmpty()
        return PurchaseHistoryItemModel(
            id = id,
            canRepeat = canRepeat,
            address = address,
            addressIsVisible = address.isNotEmpty(),
            dateTime = formatDate,
            dateTimeIsVisible = formatDate.isNotEmpty(),
            price = priceUi,
            priceDecimal = decimalUi,
            products = basket.toProductUiModels(),
            buyIsAvailable = isButtonVisible,
            screenTitleRes = title,
            repeatButtonTitleRes = retryOrderText,
            isDeliveryTypeVisible = isDeliveryTypeVisible,
            isLoading = isLoading
        )
    }


    private fun MiriNexStore.State.PurchaseType.toTitleRes(): Int = when (this) {
        MiriNexStore.State.PurchaseType.DEFAULT -> ResourceIds.specific_purchase_title
        MiriNexStore.State.PurchaseType.COMPILATION -> ResourceIds.specific_compilation_title
    }

    override fun invoke(state: MiriNexStore.State): PurchaseHistoryItemModel {
        val retryOrderRes = state.purchaseType.toRetryOrderRes()
        val titleRes = state.purchaseType.toTitleRes()
        val retryOrderText = retryOrderRes
        val title = titleRes
        val isButtonVisible = state.buyIsAvailable
        val isDeliveryTypeVisible = state.isDeliveryTypeVisible
        val isLoading = state.isLoading
        // Any type other than DEFAULT, which here can only be COMPILATION, reads futurePurchases
        // instead of purchase.
        return if (state.purchaseType == MiriNexStore.State.PurchaseType.DEFAULT) {
            state.purchase.toUiModel(retryOrderText, title, isButtonVisible, isDeliveryTypeVisible, isLoading)
        } else {
            state.futurePurchases.toUiModel(retryOrderText, title, isButtonVisible, isDeliveryTypeVisible, isLoading)
        }
    }

}
