/*
 * Wires LorveDexMethodStore into the UI layer through DefaultBinder. User actions are translated
 * into store actions, store state is mapped into Model, and store effects are turned into
 * navigation or an error effect. Errors are not navigated; they are pushed onto effects for the
 * screen to show.
 */
package app.giftcard.lorvedex

import giftcard.dataverification.createScreen as fenleRioScreen
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.lorvedex.mapper.LorveDexMethodMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * The DefaultBinder type arguments are, in order: store action, store state, store effect, UI
 * action, UI model and delegate.
 */
typealias Binder = DefaultBinder<
        LorveDexMethodStore.Action,
        LorveDexMethodStore.State,
        LorveDexMethodStore.Effect,
        LorveDexMethodAction,
        Model, LorveDexMethodDelegate>

class LorveDexMethodBinder(
    store: LorveDexMethodStore,
    dispatchersProvider: DispatchersProvider, private val globalRouter: RootRouter, private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: LorveDexMethodMapper,
) : Binder(
    store,
    dispatchersProvider
) {

    // The UI must observe this stream to show errors, because ProcessError is delivered only here
    // and not through Model.
    val effects: StateSubject<Effect> = StateSubject<Effect>()

    // As an expression, this when must be exhaustive, so each new LorveDexMethodAction needs an
    // intent here or the build fails.
    override fun eventMapper(): suspend (LorveDexMethodAction) -> LorveDexMethodStore.Action =
        { event ->
            when (event) {
                is LorveDexMethodAction.OnPhoneTextUpdated -> LorveDexMethodStore.Action.UpdatePhoneText(
                    event.text
                )

                is LorveDexMethodAction.OnEmailTextUpdated -> LorveDexMethodStore.Action.UpdateEmailText(
                    event.text
                )

                is LorveDexMethodAction.OnSmsButtonClicked -> LorveDexMethodStore.Action.ChangeSmsType(
                    event.isChecked
                )

                is LorveDexMethodAction.OnEmailButtonClicked -> LorveDexMethodStore.Action.ChangeEmailType(
                    event.isChecked
                )

                // These two actions carry no data, so they are matched by identity and map to the
                // payload-free Submit and Back.
                LorveDexMethodAction.ContinueClicked -> LorveDexMethodStore.Action.Submit
                LorveDexMethodAction.BackClicked -> LorveDexMethodStore.Action.Back
            }
        }

    // All state-to-UI logic lives in LorveDexMethodMapper; this lambda only forwards each new
    // store state to it.
    override fun modelTransformer(): suspend (LorveDexMethodStore.State) -> Model =
        { state ->
            stateToUiModelMapper(state)
        }

    override fun handleLabel(label: LorveDexMethodStore.Effect) {
        when (label) {
            // Close leaves the flow through the root router, while Finish moves forward instead.
            LorveDexMethodStore.Effect.Close -> globalRouter.exit()
            LorveDexMethodStore.Effect.Finish -> {
                // fenleRioScreen is the import alias for giftcard.dataverification.createScreen.
                globalRouter.navigateTo(fenleRioScreen())
            }

            is LorveDexMethodStore.Effect.ProcessError -> {
                // ShowError accepts a null ErrorInfo, so the effect is emitted even when no info
                // is produced.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                effects.onNext(Effect.ShowError(errorInfo))
            }
        }
    }
}
