/*
 * Connects the DalleVex store to the receiver-data screen. User actions become store intents, and
 * each store state is copied into a ReceiverDataModel. Store effects are handled here: a
 * processing error is turned into error info and published on results, while the empty effect
 * closes the screen through a router.
 */
package app.order.receiverdata

import dispatchers.DispatchersProvider
import errors.ErrorHandler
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
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
) : DefaultBinder<Intent2, State, Effect, ReceiverDataAction, ReceiverDataModel, ReceiverDataDelegate>(
    store,
    dispatchersProvider,
) {

    /**
     * Copies state fields by position into the model constructor, so the argument order must match
     * the model's parameter order.
     */
    private val stateToModel: suspend (State) -> ReceiverDataModel = { ReceiverDataModel(it.firstName, it.firstNameError, it.lastName, it.lastNameError, it.phone, it.phoneError, it.saveIsVisible, it.isLoading) }

    private val eventToIntent: suspend (ReceiverDataAction) -> Intent2 = {
         when (it) {
            is ReceiverDataAction.OnFirstNameChanged -> Intent2.OnFirstNameChanged(it.firstName)
            is ReceiverDataAction.OnLastNameChanged -> Intent2.OnLastNameChanged(it.lastName)
            is ReceiverDataAction.OnPhoneChanged -> Intent2.OnPhoneChanged(it.phoneNumber)
             // The extra button sends the same intent as a back press.
             ReceiverDataAction.ExtraClick -> Intent2.BackClicked
             ReceiverDataAction.SaveClick -> Intent2.SaveClicked
        } }

    override fun modelTransformer(): suspend (State) -> ReceiverDataModel = stateToModel

    override fun eventMapper(): suspend (ReceiverDataAction) -> Intent2 = eventToIntent

    /**
     * Screen-facing stream for error effects derived from store labels.
     */
    val results: StateSubject<ReceiverDataEffect> = StateSubject()

    override fun handleLabel(label: Effect) {
        when (label) {
            is Effect.ProcessError -> results.onNext(ReceiverDataEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            // The empty effect exits through the container router when one was given, otherwise
            // through the root router.
            Effect.Empty -> resolveRouter().exit()
        }
    }

    private fun resolveRouter() = containerRouter ?: router
}
