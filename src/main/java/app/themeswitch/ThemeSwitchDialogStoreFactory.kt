/*
 * Builds a factory lambda that creates the executor for the theme switch dialog store. On the
 * Empty label the executor reads the current dark mode state and reports it as a
 * DarkModeStateReceived event. On a SaveDarkModeState action it saves the chosen state and then
 * publishes Dismiss news.
 */
package app.themeswitch

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import darkmode.GetDarkModeUseCase
import darkmode.SetDarkModeUseCase
import app.theme.DarkModeState
import store2.StoreExecutor
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore

class ThemeSwitchDialogStoreFactory(
    private val getDarkModeStateUseCase: GetDarkModeUseCase,
    private val changeDarkModeUseCase: SetDarkModeUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Each call of the returned lambda creates a new anonymous executor, so executors from
     * separate calls are distinct instances.
     */
    fun createStore(): () -> StoreExecutor<ThemeSwitchDialogStore.Action, ThemeSwitchDialogStore.Label, ThemeSwitchDialogStore.State, ThemeSwitchDialogStore.Event, ThemeSwitchDialogStore.News> = {
        object : SuspendDelegationExecutor<ThemeSwitchDialogStore.Action, ThemeSwitchDialogStore.Label, ThemeSwitchDialogStore.State, ThemeSwitchDialogStore.Event, ThemeSwitchDialogStore.News>(
            dispatchersProvider = dispatchersProvider,
        ) {

            override suspend fun handleIntent(
                intent: ThemeSwitchDialogStore.Action,
                getState: () -> ThemeSwitchDialogStore.State
            ) {
                when (intent) {
                    is ThemeSwitchDialogStore.Action.SaveDarkModeState -> {
                        applyDarkModeState(intent.darkModeState)
                    }
                }
            }

            override suspend fun handleAction(
                action: ThemeSwitchDialogStore.Label,
                getState: () -> ThemeSwitchDialogStore.State
            ) {
                when (action) {
                    ThemeSwitchDialogStore.Label.Empty -> {
                        // The read use case takes Unit as its input. Its result goes straight into
                        // the event, so the read finishes before dispatch is called.
                        dispatch(
                            ThemeSwitchDialogStore.Event.DarkModeStateReceived(
                                darkModeState = getDarkModeStateUseCase(
                                    Unit
                                )
                            )
                        )
                    }
                }
            }

            /**
             * The save is awaited before Dismiss is published, so the dialog is told to close only
             * after the use case returns. If the save throws, Dismiss is not published.
             */
            private suspend fun applyDarkModeState(darkModeState: DarkModeState) {
                changeDarkModeUseCase(SetDarkModeUseCase.Params(darkModeState))
                publish(ThemeSwitchDialogStore.News.Dismiss)
            }
        }
    }
}
