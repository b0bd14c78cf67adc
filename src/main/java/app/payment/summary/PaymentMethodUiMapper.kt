/*
 * Turns a PaymentMethodsModel into the screen Model in one pass through mapSummary. Methods are
 * sorted by their type's order, built into items, and put after a header. The selected item's type
 * then drives the warning text and the button state through the two injected mappers. The total
 * price is formatted and split into its parts.
 */
package app.payment.summary

import android.content.Context
import androidx.annotation.StringRes
import app.payment5.PaymentMethodModel
import app.payment5.PaymentMethodsModel
import app.payment5.PaymentType.*
import app.deeplink.StringFormatter as PriceTextFormatter
import resources.R
import app.payment.model.SelectionItem
import app.payment4.Model
import paymentsummary.WarningTextMapper
import paymentsummary.WarningVisibilityMapper

/**
 * Builds the payment method screen's model from the methods offered: the sorted method items
 * under a header, the total price's parts and the selected method's warning and button state.
 */
class PaymentMethodUiMapper(
    private val context: Context,
    private val stringHelper: PriceTextFormatter,
    private val warningTextMapper: WarningTextMapper,
    private val warningVisibilityMapper: WarningVisibilityMapper
) {

    /**
     * The items list is sorted before the selected type is looked up. So if more than one method
     * is marked selected, the one whose type has the lowest order wins.
     */
    fun mapSummary(
        paymentMethods: PaymentMethodsModel,
        isPickupDelivery: Boolean,
        showTotal: Boolean
    ): Model {
        // Sorting is ascending by type.order, and sortedWith keeps input order for equal keys.
        // mapNotNull drops UNDEFINED methods, because buildMethodItem returns null for them.
        val items = paymentMethods.methods
            .sortedWith(PaymentMethodOrderComparator())
            .mapNotNull { buildMethodItem(it, isPickupDelivery, paymentMethods.change) }
        // The header is always first, even when no method produced an item.
        val allItems = listOf(SelectionItem.Header) + items
        // Formatted price is split into its integer and fractional parts
        val totalPrice = stringHelper.priceFormatter.format(paymentMethods.totalPrice).split(",")
        // When no item is selected, the type falls back to UNDEFINED. The warning text is then the
        // general card warning, and the button is disabled.
        val selectedType = items.firstOrNull { it.isSelected }?.type ?: UNDEFINED

        // The two price fields take the pieces around the comma. For example, a formatted "1
        // 234,50" gives "1 234" and "50". The button's enabled state comes from
        // WarningVisibilityMapper.
        return Model(
            items = allItems,
            intTotalPrice = totalPrice[0],
            fractionalTotalPrice = totalPrice[1],
            priceIsVisible = showTotal,
            cardWarningText = warningTextMapper(selectedType),
            buttonIsEnabled = warningVisibilityMapper(selectedType)
        )
    }

    /**
     * Each type picks its title and subtitle string resources. Only the CASH branch passes
     * isPickupDelivery; the others get the false default.
     */
    private fun buildMethodItem(
        model: PaymentMethodModel,
        isPickupDelivery: Boolean,
        change: String
    ): SelectionItem.Item? = when (model.type) {
        CASH -> buildItem(
            model = model,
            title = R.string.title_cash,
            subtitle = R.string.title_cash_info,
            isPickupDelivery = isPickupDelivery,
            change = change
        )

        CARD -> buildItem(
            model = model,
            title = R.string.title_card_upon_receipt,
            subtitle = R.string.title_card_info,
            change = change
        )

        ONLINE -> buildItem(
            model = model,
            title = R.string.title_card_online,
            subtitle = R.string.title_card_info,
            change = change
        )

        PAY -> buildItem(
            model = model,
            title = R.string.title_google_pay,
            subtitle = R.string.title_google_pay_info,
            change = change
        )

        SBP -> buildItem(
            model = model,
            title = R.string.title_pay_qr,
            subtitle = R.string.title_pay_qr_info,
            change = change
        )

        SBER_PAY -> buildItem(
            model = model,
            title = R.string.title_sber_pay,
            subtitle = R.string.title_sber_pay_info,
            change = change
        )

        UNDEFINED -> null
    }

    /**
     * Resolves both string resources through the context. It copies the type and the selection
     * flag from the model.
     */
    private fun buildItem(
        model: PaymentMethodModel,
        @StringRes title: Int,
        @StringRes subtitle: Int,
        isPickupDelivery: Boolean = false,
        change: String = ""
    ) = SelectionItem.Item(
        type = model.type,
        title = context.getString(title),
        subtitle = context.getString(subtitle),
        isPickupDelivery = isPickupDelivery,
        isSelected = model.isSelected,
        change = change
    )

    /**
     * Orders methods by the order property of their PaymentType, lowest first.
     */
    internal class PaymentMethodOrderComparator : Comparator<PaymentMethodModel> {

        override fun compare(o1: PaymentMethodModel, o2: PaymentMethodModel): Int {
            return compareValues(o1.type.order, o2.type.order)
        }
    }
}
