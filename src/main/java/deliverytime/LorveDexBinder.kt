/*
 * Connects LorveDexStore to the delivery-time view in three directions. Store state becomes a
 * Model through LorveDexUiMapper, and view events become store ViewActions. One-off store effects
 * either navigate through the root router or become picker and error commands. The three overrides
 * give DefaultBinder these mapping functions, so the binder keeps no state of its own apart from
 * the command subject.
 */
package deliverytime

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.giftcard.lorvedex.createScreen as createLorveDexMethodScreen
import app.navigation2.RootRouter
import giftcard.lorvedex.mapper.LorveDexUiMapper
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class LorveDexBinder(
    store: LorveDexStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: LorveDexUiMapper,
) : DefaultBinder<LorveDexStore.ViewAction, LorveDexStore.State, LorveDexStore.Effect, LorveDexEvent,
    Model, DeliveryTimeViewHolder>(
        store = store,
        dispatchersProvider = dispatchersProvider,
    ) {

    /**
     * Carries one-off picker and error commands pushed by handleLabel, kept apart from the Model
     * stream so they are not part of rendered state.
     */
    val uiModelSubject: StateSubject<PickerCommand> = StateSubject()

    /**
     * All state-to-Model logic lives in the injected mapper; this lambda only adapts it to the
     * suspend function type DefaultBinder expects.
     */
    private val stateToModelFunction: suspend (LorveDexStore.State) -> Model = {
        stateToUiModelMapper.invoke(it)
    }

    /**
     * The when is an expression over the sealed LorveDexEvent, so a new event without a branch
     * here fails to compile.
     */
    private val eventToIntentFunction: suspend (LorveDexEvent) -> LorveDexStore.ViewAction = {
        when (it) {

            // Reset maps to Confirm and clear maps to Dismiss; the store decides what each does.
            LorveDexEvent.OnResetTimeClicked -> LorveDexStore.ViewAction.Confirm
            LorveDexEvent.OnClearDateClicked -> LorveDexStore.ViewAction.Dismiss
            is LorveDexEvent.OpenTimePicker -> LorveDexStore.ViewAction.OpenTimePicker(it.selectedDate)
            is LorveDexEvent.OpenDatePicker -> LorveDexStore.ViewAction.OpenDatePicker(it.selectedDate)
            is LorveDexEvent.OnDateAndTimeUpdated -> LorveDexStore.ViewAction.DateAndTimeUpdate(it.time)
            is LorveDexEvent.OnSendingTimeTypeItemClicked -> LorveDexStore.ViewAction.SendingTimeTypeUpdate(it.type)
        }
    }

    override fun modelTransformer(): suspend (LorveDexStore.State) -> Model = stateToModelFunction

    override fun eventMapper(): suspend (LorveDexEvent) -> LorveDexStore.ViewAction = eventToIntentFunction

    override fun handleLabel(label: LorveDexStore.Effect) {
        // Picker effects forward selectedDate unchanged. For ProcessError, the ?.let turns a null
        // error into ShowError(null), so subscribers must accept a missing ErrorInfo.
        when (label) {
            LorveDexStore.Effect.Idle -> globalRouter.exit()
            // Done navigates on to the sending-method screen rather than closing this one.
            LorveDexStore.Effect.Done -> globalRouter.navigateTo(
                createLorveDexMethodScreen(),
            )
            is LorveDexStore.Effect.OpenTimePickerEffect -> uiModelSubject.onNext(PickerCommand.OpenTimePicker(label.selectedDate))
            is LorveDexStore.Effect.OpenDatePickerEffect -> uiModelSubject.onNext(PickerCommand.OpenDatePicker(label.selectedDate))
            is LorveDexStore.Effect.ProcessError -> uiModelSubject.onNext(PickerCommand.ShowError(label.error?.let(errorHandler::toErrorInfo)))
        }
    }
}
