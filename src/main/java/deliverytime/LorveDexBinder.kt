package deliverytime

import app.dispatchers2.DispatchersProvider
import app.error.ErrorHandler
import app.giftcard.lorvedex.LorveDexMethodScreen
import app.navigation2.RootRouter
import giftcard.lorvedex.mapper.LorveDexUiMapper
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Routes events to store actions, store state to Model through the mapper, and labels to
 * navigation or one-off picker and error commands.
 */
class LorveDexBinder(
    store: LorveDexStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: LorveDexUiMapper,
) : DefaultBinder<LorveDexStore.ViewAction, LorveDexStore.State, LorveDexStore.Label, LorveDexEvent,
    Model, Any>(
        store = store,
        dispatchersProvider = dispatchersProvider,
    ) {

    /**
     * Picker and error commands from labels are pushed here, not into Model.
     */
    val uiModelSubject: StateSubject<PickerCommand> = StateSubject()

    /**
     * Kept in a field so the overriding getter returns the same lambda on every access.
     */
    private val stateToModelFunction: suspend (LorveDexStore.State) -> Model = {
        stateToUiModelMapper.invoke(it)
    }

    private val eventToIntentFunction: suspend (LorveDexEvent) -> LorveDexStore.ViewAction = {
        when (it) {

            // Reset maps to Confirm and clear maps to Back; the store decides what each does.
            LorveDexEvent.OnResetTimeClicked -> LorveDexStore.ViewAction.Confirm
            LorveDexEvent.OnClearDateClicked -> LorveDexStore.ViewAction.Back
            is LorveDexEvent.OpenTimePicker -> LorveDexStore.ViewAction.OpenTimePicker(it.selectedDate)
            is LorveDexEvent.OpenDatePicker -> LorveDexStore.ViewAction.OpenDatePicker(it.selectedDate)
            is LorveDexEvent.OnDateAndTimeUpdated -> LorveDexStore.ViewAction.DateAndTimeUpdate(it.time)
            is LorveDexEvent.OnSendingTimeTypeItemClicked -> LorveDexStore.ViewAction.SendingTimeTypeItemUpdate(it.type)
        }
    }

    override val stateToModel: suspend (LorveDexStore.State) -> Model
        get() = stateToModelFunction
    override val eventToIntent: suspend (LorveDexEvent) -> LorveDexStore.ViewAction
        get() = eventToIntentFunction

    override fun handleLabel(label: LorveDexStore.Label) {
        when (label) {
            LorveDexStore.Label.Finish -> globalRouter.finish()
            // Dismiss navigates to the sending-method screen rather than closing it.
            LorveDexStore.Label.Dismiss -> globalRouter.navigateTo(
                LorveDexMethodScreen.createScreen(),
            )
            is LorveDexStore.Label.OpenTimePickerLabel -> uiModelSubject.onNext(PickerCommand.OpenTimePicker(label.selectedDate))
            is LorveDexStore.Label.OpenDatePickerLabel -> uiModelSubject.onNext(PickerCommand.OpenDatePicker(label.selectedDate))
            is LorveDexStore.Label.ProcessError -> uiModelSubject.onNext(PickerCommand.ShowError(errorHandler.handle(label.error)))
        }
    }
}
