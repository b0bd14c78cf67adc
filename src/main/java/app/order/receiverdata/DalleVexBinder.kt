package app.order.receiverdata

import app.dispatchers2.ThemeColors
import app.error.ErrorHandler
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore.Effect
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore.Intent2
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class DalleVexBinder(
    store: DalleVexStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
) : DefaultBinder<Intent2, State, Effect, ReceiverDataAction, ReceiverDataModel, Any>(
    store,
    dispatchersProvider,
) {

    override val stateToModel: suspend (State) -> ReceiverDataModel = { ReceiverDataModel(it.firstName, it.firstNameError, it.lastName, it.lastNameError, it.phone, it.phoneError, it.saveIsVisible, it.isLoading) }

    /**
     * No action maps to null here, so no user event is dropped.
     */
    override val eventToIntent: suspend (ReceiverDataAction) -> Intent2? = {
         when (it) {
            is ReceiverDataAction.FirstNameChanged -> Intent2.FirstNameChanged(it.firstName)
            is ReceiverDataAction.LastNameChanged -> Intent2.LastNameChanged(it.lastName)
            is ReceiverDataAction.PhoneChanged -> Intent2.PhoneChanged(it.phoneNumber)
             // The extra button is handled exactly like back.
             ReceiverDataAction.ExtraClick -> Intent2.BackClicked
             ReceiverDataAction.SaveClick -> Intent2.SaveClicked
        } }

    val results: StateSubject<ReceiverDataEffect> = StateSubject()

    /**
     * Errors pass through errorHandler before reaching results as ShowError.
     */
    override fun handleLabel(label: Effect) {
        when (label) {
            is Effect.ProcessError -> results.onNext(ReceiverDataEffect.ShowError(errorHandler.handle(label.error)))
            // An Empty effect closes the screen on whichever router resolveRouter picks.
            Effect.Empty -> resolveRouter().exit()
        }
    }

    /**
     * A non-null container router takes precedence; otherwise navigation goes through the root
     * router.
     */
    private fun resolveRouter() = containerRouter ?: router
}
