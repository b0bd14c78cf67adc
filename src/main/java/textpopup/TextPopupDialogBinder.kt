/*
 * Connects the text popup dialog store to TextPopupView. View events become store intents, and
 * each store state is copied field by field into a PopupModel for rendering. Store result labels
 * become PopupEffect values pushed through effects, and an error is converted by ErrorHandler
 * before it is wrapped in ShowError.
 */
package textpopup

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Binder for [TextPopupDialogStore]
 */
class TextPopupDialogBinder(
        store: TextPopupDialogStore,
        dispatchersProvider: DispatchersProvider,
        private val errorHandler: ErrorHandler,
) : DefaultBinder<
        TextPopupDialogStore.Intent2,
        TextPopupDialogStore.State,
        TextPopupDialogStore.Result,
        PopupEvent,
        PopupModel,
        TextPopupView
        >(store, dispatchersProvider) {

    /**
     * Subject to listen PopupEffects
     */
    val effects = StateSubject<PopupEffect>()

    override fun modelTransformer() = stateToModel

    // Each store label yields exactly one effect on effects, and only the error branch carries
    // data.
    override fun handleLabel(label: TextPopupDialogStore.Result) {
        when (label) {
            is TextPopupDialogStore.Result.ProcessError -> effects.onNext(PopupEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            TextPopupDialogStore.Result.Loading -> effects.onNext(PopupEffect.Close)
            TextPopupDialogStore.Result.Success -> effects.onNext(PopupEffect.Dismiss)
        }
    }

    override fun eventMapper() = eventToIntent

    // Arguments are positional, so they must follow PopupModel's parameter order, and its four
    // String fields would accept each other without a compile error.
    private val stateToModel: suspend (TextPopupDialogStore.State) -> PopupModel = { state ->
        PopupModel(
                state.title,
                state.subtitle,
                state.subtitleText,
                state.text,
                state.buttonText
        )
    }

    private val eventToIntent: suspend (PopupEvent) -> TextPopupDialogStore.Intent2 = { event ->
        when (event) {
            PopupEvent.Init -> TextPopupDialogStore.Intent2.Dismiss
            PopupEvent.ButtonClick -> TextPopupDialogStore.Intent2.Confirm
        }
    }
}
