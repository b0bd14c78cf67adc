package voiceassistant.product.dialog

import mvi.Reducer
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore

/**
 * Pure state transitions for the product dialog: each Change overwrites only the fields it carries
 * and leaves all others as they were.
 */
internal class VoiceAssistantProductReducer :
    Reducer<VoiceAssistantProductDialogStore.State, VoiceAssistantProductDialogStore.Change> {

    override fun VoiceAssistantProductDialogStore.State.reduce(
        msg: VoiceAssistantProductDialogStore.Change
    ): VoiceAssistantProductDialogStore.State {
        return when (msg) {
            is VoiceAssistantProductDialogStore.Change.AmountUpdate -> copy(
                amount = msg.amount
            )

            is VoiceAssistantProductDialogStore.Change.CounterParamsUpdate -> copy(
                amount = msg.amount,
                maxAmount = msg.maxAmount,
                minAmount = msg.minAmount,
                step = msg.step
            )

            is VoiceAssistantProductDialogStore.Change.CurrentMeasureUpdate -> copy(
                measure = msg.measure
            )

            is VoiceAssistantProductDialogStore.Change.DailyLimitUpdate -> copy(
                dailyLimit = msg.dailyLimit
            )

            is VoiceAssistantProductDialogStore.Change.TalriLioUpdate -> copy(
                isTalriLio = msg.isTalriLio
            )

            is VoiceAssistantProductDialogStore.Change.PriceUpdate -> copy(
                oldPrice = msg.oldPrice,
                price = msg.price,
                isQuantityWarningVisible = msg.quantityWarningIsVisible
            )

            is VoiceAssistantProductDialogStore.Change.StickerNameUpdate -> copy(
                stickerName = msg.stickerName
            )

            is VoiceAssistantProductDialogStore.Change.TotalPriceUpdate -> copy(
                priceTotal = msg.price
            )

            is VoiceAssistantProductDialogStore.Change.ProductMeasureUpdate -> copy(
                measure = msg.measure,
                currentMeasure = msg.currentMeasure,
            )

            is VoiceAssistantProductDialogStore.Change.ReviewsUpdate -> copy(reviews = msg.reviews)
            is VoiceAssistantProductDialogStore.Change.DescriptionExpandedUpdate -> copy(
                isDescriptionExpanded = msg.isDescriptionExpanded
            )
        }
    }
}
