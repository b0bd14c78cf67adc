/*
 * Builds the subscription payment screen model from the store state. The total price is split into
 * integer and fraction parts, and a fraction made only of zeros is blanked. Start and end dates
 * become dd.MM.yyyy text, and the store's availability flags are passed into the payment methods.
 */
package ui.subscription.mapper

import app.deeplink.PriceUtils
import fe.Mapper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.caldefen.domain.feature.subscriptionpayment.AvailablePaymentMethods
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore
import ui.payment.Model

class SubscriptionPaymentStateMapper(
    private val priceUtils: PriceUtils,
) : Mapper<SubscriptionPaymentStore.State, Model> {

    /**
     * Built once and reused for both the start and end dates.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    override fun invoke(state: SubscriptionPaymentStore.State): Model {
        val priceParts = priceUtils.splitPrice(state.totalPrice)

        // For example, a fraction of "00" becomes empty, while "50" is kept as is.
        val cleanFraction = priceParts.decimalPart.blankIfZeros()

        return Model(
            subscriptionStartDate = state.startDate.formatDate(),
            subscriptionEndDate = state.endDate.formatDate(),
            priceInt = priceParts.integerPart,
            priceDecimal = cleanFraction,
            availablePaymentMethods = AvailablePaymentMethods(
                cardAvailable = state.isCardAvailable,
                gPayAvailable = state.isGooglePayAvailable,
                sbpAvailable = state.isSpbAvailable,
                sberPayAvailable = state.isSberPayAvailable,
            ),
        )
    }

    private fun LocalDate?.formatDate(): String {
        // A null date gives an empty string instead of failing.
        return this?.format(dateFormatter) ?: ""
    }

    private fun String.blankIfZeros(): String {
        return if (this.all { it == '0' }) "" else this
    }

    private companion object
}
