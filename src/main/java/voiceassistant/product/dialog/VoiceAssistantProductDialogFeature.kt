package voiceassistant.product.dialog

import app.dispatchers2.AppDispatchers
import app.talbeno.GetTalriLioStatusUseCase
import app.shop.utils.MeasureFormatter
import app.deeplink.PriceUtils
import review.GetReviewsUseCase
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Action
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Bootstrap
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Label
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.State
import store2.StoreExecutor

/**
 * Holds the use cases and formatters that the dialog store is built from; the executor
 * (VoiceAssistantProductExecutor) reaches them through this feature and passes only the
 * dispatcher provider to its base class.
 */
class VoiceAssistantProductDialogFeature(
    val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    val priceUtils: PriceUtils,
    val measureTypeUtils: MeasureFormatter,
    val getReviewsUseCase: GetReviewsUseCase,
    private val dispatchersProvider: AppDispatchers
) {
    /**
     * Returns a factory rather than a store, so each call of the lambda builds a fresh executor
     * with no state shared between dialogs.
     */
    fun createStore(): () -> StoreExecutor<Action, Bootstrap, State, Change, Label> = {
        VoiceAssistantProductExecutor(this, dispatchersProvider)
    }

    companion object
}
