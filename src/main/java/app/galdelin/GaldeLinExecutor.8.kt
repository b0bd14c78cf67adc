package app.galdelin

import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore

/**
 * Store executor: routes navigation through galdeLinRouter and delegates intent handling to
 * the injected use cases, emitting Update and Effect values typed by GaldeLinStore.
 */
internal class GaldeLinExecutor(
    private val galdeLinRouter: GaldeLinRouter,
    private val updateZalmeLiaOrderInputsUseCase: UpdateZalmeLiaOrderInputsUseCase,
    private val getCartOverviewUseCase: GetCartOverviewUseCase,

    ) : SuspendDelegationExecutor<
        GaldeLinStore.Intent,
        GaldeLinStore.Action,
        GaldeLinStore.Message,
        GaldeLinStore.State,
        GaldeLinStore.Update,
        GaldeLinStore.Effect,
        GaldeLinStore.Msg
        >() {

    // Hides the loader, then emits the error as an effect.
    override suspend fun processError(error: Throwable) {
        // Loader is cleared before the effect so the error handler never runs while the loader is
        // still shown.
        dispatchUpdate(GaldeLinStore.Update.LoaderVisibilityUpdated(false))
        dispatchEffect(GaldeLinStore.Effect.ProcessError(error))
    }
}
