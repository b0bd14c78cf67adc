package themeswitch2

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * StoreBridge — связующий класс (адаптер) между Store и View.
 */
class ThemeSwitchStoreBridge(
    store: ThemeSwitchDialogStore,
    dispatchersProvider: DispatchersProvider,
    errorHandler: ErrorHandler,
) : DefaultBinder<
        ThemeSwitchDialogStore.Action,
        ThemeSwitchDialogStore.State,
        ThemeSwitchDialogStore.News,
        UiAction,
        ThemeSwitchModel,
        ThemeSwitchViewBinder>(
    store,
    dispatchersProvider
) {

    // обработчик ошибок
    private val errorMapper = errorHandler

    /**
     * The view receives ShowError for ProcessError news and Idle for Dismissed news through this
     * subject.
     */
    val effects = StateSubject<ViewEffect>()

    /**
     * The model takes only darkModeState from the store state.
     */
    private val stateToModel: suspend (ThemeSwitchDialogStore.State) -> ThemeSwitchModel =
        { state ->
            ThemeSwitchModel(state.darkModeState)
        }

    /**
     * This when is an expression over sealed UiAction, so a new action fails to compile until it
     * is mapped here.
     */
    private val eventToIntent: suspend (UiAction) -> ThemeSwitchDialogStore.Action =
        { event -> when (event) {
            is UiAction.SaveDarkModeState -> ThemeSwitchDialogStore.Action.SaveDarkModeState(event.darkModeState)
        } }

    /**
     * Для обработки состояния из ядра до вью
     * преобразуем в состояние вью(Model)
     * (принимает ядреное состояние возвращает state для view)
     */
    override fun modelTransformer(): (suspend (ThemeSwitchDialogStore.State) -> ThemeSwitchModel) =
        stateToModel

    /**
     * Обработка эффектов
     */
    override fun handleLabel(label: ThemeSwitchDialogStore.News) {
        when (label) {
            // ошибку нужно преобразовать в объект понимаемый в UI.
            is ThemeSwitchDialogStore.News.ProcessError -> effects.onNext(ViewEffect.ShowError(
                label.error?.let(errorMapper::toErrorInfo)))
            // Dismissal reaches the view as the Idle effect.
            ThemeSwitchDialogStore.News.Dismiss -> effects.onNext(ViewEffect.Idle)
        }
    }

    /**
     * Для обработки интентов(events) от вью
     */
    override fun eventMapper(): suspend (UiAction) -> ThemeSwitchDialogStore.Action =
        eventToIntent
}
