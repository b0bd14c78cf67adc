/*
 * Connects NonAuthorizedStore to NonAuthorizedView through DefaultBinder. View events are turned
 * into store intents, and store State is turned into Model for rendering. Store labels become side
 * effects: a screen opened on RootRouter, a router exit, or a tab switch through
 * MainActionNotifier. The router and tab notifier are kept as fields for label handling, while the
 * store and dispatchers are only passed up to DefaultBinder.
 */
package app.inject.nonauthorized

import app.auth.state.create as authorizationScreen
import dispatchers.DispatchersProvider
import app.login.state.createScreen
import app.navigation2.RootRouter
import app.registration.ui.screen as registrationScreen
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore.NonAuthorizedIntent as Intent
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore.NonAuthorizedNews as Label
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore.State
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier

internal class NonAuthorizedBinder(
    private val router: RootRouter,
    private val mainTabsController: MainActionNotifier,
    store: NonAuthorizedStore,
    dispatchersProvider: DispatchersProvider
) : DefaultBinder<Intent, State, Label, NonAuthorizedEvent, Model, NonAuthorizedView>(
    store,
    dispatchersProvider
) {

    /**
     * Copies only the loading flag and error type out of State. A null errorType passes through
     * unchanged, and the view shows its generic message for it.
     */
    override fun modelTransformer(): suspend (State) -> Model = { state: State ->
        Model(
            isLoading = state.isLoading,
            errorType = state.errorType
        )
    }

    /**
     * Mapping goes by event, not by button. The view sends LoginClick from closeIcon, so tapping
     * that icon yields Intent.Load.
     */
    override fun eventMapper(): suspend (NonAuthorizedEvent) -> Intent = { event ->
        when (event) {
            NonAuthorizedEvent.LoginClick -> {
                Intent.Load
            }
            // The login button (CloseClick) opens a sign-in screen through Dismiss, the register
            // button through Exit.
            NonAuthorizedEvent.RegisterClick -> {
                Intent.Exit
            }
            NonAuthorizedEvent.CloseClick -> {
                Intent.Dismiss
            }
        }
    }

    /**
     * The when is the expression body, so it must stay exhaustive, and a new label type will not
     * compile until it gets a branch here. Each navigation label passes its waitingResult
     * unchanged into the args of the screen it opens.
     */
    override fun handleLabel(label: Label) = when (label) {
        is Label.Close -> {
            handleAction(label.errorType)
        }
        is Label.NavigateToLogin -> {
            router.navigateTo(createScreen(LoginArgs(label.waitingResult)))
        }
        is Label.NavigateToRegister -> {
            // The named argument result sets only that field of RegistrationVerificationArgs and
            // leaves its other parameters at their defaults.
            router.navigateTo(registrationScreen(RegistrationVerificationArgs(result = label.waitingResult)))
        }
        is Label.NavigateToLoginBySms -> {
            router.navigateTo(authorizationScreen(AuthorizationArgs(label.waitingResult)))
        }
    }

    /**
     * PROFILE switches to the MY_SPAR tab instead of popping the stack. Every other type, DEFAULT
     * included, calls router.exit().
     */
    private fun handleAction(errorType: NonAuthorizedPayload.ErrorType) {
        when (errorType) {
            NonAuthorizedPayload.ErrorType.PROFILE -> {
                mainTabsController.selectTab(tab = MainTab.MY_SPAR)
            }
            else -> {
                router.exit()
            }
        }
    }
}
