/*
 * Links ObraVanDialogStore to ProductQrViewHolder through DefaultBinder. Store states become a
 * Model for rendering, and view events become store intents. Store labels become DialogEffect
 * values pushed onto the effects subject.
 */
package obravan.ui

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ui.promotion.PromotionProductUiModel
import resources.R
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject
import app.deeplink.StringFormatter as PriceTextFormatter

class ObraVanDialogBinder(
    store: ObraVanDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val stringHelper: PriceTextFormatter
) :
    DefaultBinder<
            ObraVanDialogStore.Intent2,
            ObraVanDialogStore.State,
            ObraVanDialogStore.Label,
            DialogEvent, Model, ProductQrViewHolder
            >(
        store,
        dispatchersProvider
    ) {

    // A missing image becomes an empty string. The old price shows only when it is above zero, so
    // 0.0 hides it and 12.5 shows it. The caption is formatted from product.needs.
    private val stateToModel: suspend (ObraVanDialogStore.State) -> Model = { state ->
        val msg = stringHelper.formatPayStickersInfo(state.product.needs)
        Model(
            product = PromotionProductUiModel(
                image = state.product.image.orEmpty(),
                title = state.product.name,
                oldPriceTitle = formatPrice(state.product.oldPrice),
                priceTitle = formatPrice(state.product.price),
                oldPriceIsVisible = state.product.oldPrice > 0
            ),
            qrCode = state.product.qrCode,
            qrMsgTitle = msg
        )
    }

    override fun modelTransformer(): suspend (ObraVanDialogStore.State) -> Model = stateToModel

    private val eventToIntent: suspend (DialogEvent) -> ObraVanDialogStore.Intent2 = { event ->
        when (event) {
            // The when is exhaustive over the sealed DialogEvent, so any new event must be mapped
            // here.
            DialogEvent.Click -> ObraVanDialogStore.Intent2.Initial
        }
    }

    override fun eventMapper(): suspend (DialogEvent) -> ObraVanDialogStore.Intent2 = eventToIntent

    // Formats the number with priceFormatter, then wraps it in the approximate-price string
    // resource.
    private fun formatPrice(totalPrice: Double): String {
        val price = stringHelper.priceFormatter.format(totalPrice)
        return stringHelper.formatString(R.string.approximate_price_format, price)
    }

    // Each label handled below pushes exactly one effect here.
    val effects: StateSubject<DialogEffect> = StateSubject()

    // ProcessError goes through ErrorHandler into ShowError; Idle emits Hide and Done emits Show.
    override fun handleLabel(label: ObraVanDialogStore.Label) = when (label) {
        is ObraVanDialogStore.Label.ProcessError -> errorHandler
            .toErrorInfo(label.error)
            .let(DialogEffect::ShowError)
            .let(effects::onNext)

        ObraVanDialogStore.Label.Idle -> effects.onNext(DialogEffect.Hide)
        ObraVanDialogStore.Label.Done -> effects.onNext(DialogEffect.Show)
    }
}
