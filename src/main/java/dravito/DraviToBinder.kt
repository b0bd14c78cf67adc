/*
 * Connects the dravito store to its view through DefaultBinder. Store states become DraviToUiModel
 * through modelTransformer, and view events become store intents through eventMapper. One-off
 * store outcomes are handled by handleLabel, which either navigates with the router or pushes a
 * DraviToEffect onto effects for the view. The two mapping lambdas are kept as fields, and the
 * overrides hand them back unchanged.
 */
package dravito

import app.deeplink.StringFormatter as PriceTextFormatter
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.dravito.store.DraviToStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class DraviToBinder(
    store: DraviToStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stringHelper: PriceTextFormatter

) : DefaultBinder<
        DraviToStore.Intent2,
        DraviToStore.State,
        DraviToStore.Outcome,
        DraviToViewEvent,
        DraviToUiModel,
        DraviToViewHolder>(
    store,
    dispatchersProvider
) {

    val effects = StateSubject<DraviToEffect>()

    /**
     * Null bonuses fall back to 0. The same int drives both the shown count and the plural caption
     * from stringHelper, so the two always agree.
     */
    private val stateToModel: suspend (DraviToStore.State) -> DraviToUiModel = {
        val bonuses = it.bonuses?.toInt() ?: 0
        DraviToUiModel(
            isLoading = it.isLoading,
            bonuses = bonuses,
            bonusesCaption = stringHelper.pluralBonuses(bonuses),
            qrcode = it.qrCodeModel.qrCode,
            isWarningVisible = it.isWarningVisible,
            isAutoBrightnessEnabled = it.isAutoBrightnessEnabled,
        )
    }

    /**
     * The when covers every DraviToViewEvent subtype, so it must stay exhaustive: adding a subtype
     * fails compilation until a mapping is added here.
     */
    private val eventToIntent: suspend (DraviToViewEvent) -> DraviToStore.Intent2 = {
        when (it) {
            DraviToViewEvent.CloseClicked ->
                DraviToStore.Intent2.Submit
            DraviToViewEvent.BackPressed ->
                DraviToStore.Intent2.Close
            DraviToViewEvent.Retry ->
                DraviToStore.Intent2.ToggleBrightness
            DraviToViewEvent.ReloadClicked ->
                DraviToStore.Intent2.Back
            DraviToViewEvent.Refresh ->
                DraviToStore.Intent2.Start
        }
    }

    override fun modelTransformer(): suspend (DraviToStore.State) -> DraviToUiModel = stateToModel

    override fun eventMapper(): suspend (DraviToViewEvent) -> DraviToStore.Intent2 = eventToIntent

    /**
     * Only Success leaves the screen, through router.exit. Every other outcome becomes an effect
     * for the view, and ProcessError's error is first converted to ErrorInfo by errorHandler.
     */
    override fun handleLabel(label: DraviToStore.Outcome) {
        when (label) {
            DraviToStore.Outcome.Success -> router.exit()
            DraviToStore.Outcome.Cancelled -> effects.onNext(DraviToEffect.Loading)
            is DraviToStore.Outcome.ProcessError ->
                effects.onNext(DraviToEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            DraviToStore.Outcome.Idle -> effects.onNext(DraviToEffect.Dismissed)
        }
    }

    private companion object
}
