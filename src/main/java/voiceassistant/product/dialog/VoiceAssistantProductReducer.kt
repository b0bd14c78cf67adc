/*
 * Applies each dialog Change to the product dialog State by returning a copy in which only the
 * fields carried by that change are replaced. The store built in VoiceAssistantProductStoreFactory
 * is given this reducer, so every state transition of the product dialog passes through here. It
 * reads nothing beyond the incoming message and the current state, and keeps no state itself.
 */
package voiceassistant.product.dialog

import store2.Reducer
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore

internal class VoiceAssistantProductReducer :
    Reducer<VoiceAssistantProductDialogStore.State, VoiceAssistantProductDialogStore.Change> {

    /**
     * Runs as an extension on the current State, so each copy call copies that state; because the
     * when is used as a value with no else branch, a new Change subtype will not compile until it
     * gets a branch here.
     */
    override fun VoiceAssistantProductDialogStore.State.reduce(
        msg: VoiceAssistantProductDialogStore.Change
    ): VoiceAssistantProductDialogStore.State {
        // Some changes set several fields in one copy: CounterParamsUpdated replaces amount
        // together with its min, max and step, PriceUpdated sets both prices and the warning flag,
        // and ProductMeasureUpdated sets productMeasure and currentMeasure at once.
        return when (msg) {
            is VoiceAssistantProductDialogStore.Change.AmountUpdated -> copy(
                amount = msg.amount
            )

            is VoiceAssistantProductDialogStore.Change.CounterParamsUpdated -> copy(
                amount = msg.amount,
                maxAmount = msg.maxAmount,
                minAmount = msg.minAmount,
                step = msg.step
            )

            is VoiceAssistantProductDialogStore.Change.CurrentMeasureUpdated -> copy(
                currentMeasure = msg.measure
            )

            is VoiceAssistantProductDialogStore.Change.DailyLimitUpdated -> copy(
                dailyLimit = msg.dailyLimit
            )

            is VoiceAssistantProductDialogStore.Change.TalriLioUpdated -> copy(
                isTalriLioApplied = msg.isTalriLio
            )

            is VoiceAssistantProductDialogStore.Change.PriceUpdated -> copy(
                priceOld = msg.oldPrice,
                price = msg.price,
                quantityWarningIsVisible = msg.quantityWarningIsVisible
            )

            is VoiceAssistantProductDialogStore.Change.StickerNameUpdated -> copy(
                stickerName = msg.stickerName
            )

            is VoiceAssistantProductDialogStore.Change.TotalPriceUpdated -> copy(
                priceTotal = msg.price
            )

            is VoiceAssistantProductDialogStore.Change.ProductMeasureUpdated -> copy(
                productMeasure = msg.measure,
                currentMeasure = msg.currentMeasure,
            )

            is VoiceAssistantProductDialogStore.Change.ReviewsUpdated -> copy(reviews = msg.reviews)
            is VoiceAssistantProductDialogStore.Change.ChangedDescriptionExpanded -> copy(
                isDescriptionExpanded = msg.isExpanded
            )
        }
    }
}
