package voiceassistant.product.dialog

import app.dispatchers2.ThemeColors
import app.talbeno.GetTalriLioStatusUseCase
import app.shop.utils.MeasureFormatter
import app.mvi.exec.SuspendDelegationExecutor
import price.PriceUtils
import q.zoijcleaow_2
import review.GetReviewsUseCase
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Action
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Bootstrap
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Effect
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.State
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.UiAction
import ru.caldefen.domain.model.review.Reviews

/**
 * Holds the use cases and formatters that the dialog store is built from; the executor below
 * passes only the dispatcher provider to its base class.
 */
class VoiceAssistantProductDialogFeature(
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val priceUtils: PriceUtils,
    private val measureTypeUtils: MeasureFormatter,
    private val getReviewsUseCase: GetReviewsUseCase,
    private val dispatchersProvider: ThemeColors
) {
    /**
     * Returns a factory rather than a store, so each call of the lambda builds a fresh executor
     * with no state shared between dialogs.
     */
    fun createStore(): () -> zoijcleaow_2<Action, Bootstrap, State, UiAction, Effect> = {
        object :
            SuspendDelegationExecutor<Action, Bootstrap, State, UiAction, Effect>(
                dispatchersProvider
            ) {

            /**
             * Every action is accepted and finishes without changing state or sending an effect.
             */
            override suspend fun handleIntent(intent: Action, getState: () -> State) = Unit

            private suspend fun processReviews(reviews: Reviews) = Unit

            private suspend fun processError(e: Throwable) = Unit
        }
    }

    companion object
}
