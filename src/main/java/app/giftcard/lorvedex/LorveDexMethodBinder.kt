package app.giftcard.lorvedex

import giftcard.dataverification.FenleRioScreen
import dispatchers.DispatchersProvider
import errorhandler.ErrorHandler
import app.lorvedex.mapper.LorveDexMethodMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

typealias Binder = DefaultBinder<
        LorveDexMethodStore.Intent,
        LorveDexMethodStore.State,
        LorveDexMethodStore.Effect,
        LorveDexMethodAction,
        Model, Any>

class LorveDexMethodBinder(
    store: LorveDexMethodStore,
    dispatchersProvider: DispatchersProvider, private val globalRouter: RootRouter, private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: LorveDexMethodMapper,
) : Binder(
    store,
    dispatchersProvider
) {

    // Carries view-only effects the store does not produce itself; only error display is sent
    // through it.
    val effects: StateSubject<Effect> = StateSubject<Effect>()

    // As an expression, this when must be exhaustive, so each new LorveDexMethodAction needs an
    // intent here or the build fails.
    override val eventToIntent: suspend (LorveDexMethodAction) -> LorveDexMethodStore.Intent =
        { event ->
            when (event) {
                is LorveDexMethodAction.PhoneTextUpdated -> LorveDexMethodStore.Intent.UpdatePhoneText(
                    event.text
                )

                is LorveDexMethodAction.EmailTextUpdated -> LorveDexMethodStore.Intent.UpdateEmailText(
                    event.text
                )

                is LorveDexMethodAction.SmsButtonClicked -> LorveDexMethodStore.Intent.ChangeSmsType(
                    event.isChecked
                )

                is LorveDexMethodAction.EmailButtonClicked -> LorveDexMethodStore.Intent.ChangeEmailType(
                    event.isChecked
                )

                LorveDexMethodAction.ContinueClicked -> LorveDexMethodStore.Intent.Submit
                LorveDexMethodAction.BackClicked -> LorveDexMethodStore.Intent.Back
            }
        }

    override val stateToModel: suspend (LorveDexMethodStore.State) -> Model =
        { state ->
            stateToUiModelMapper(state)
        }

    // Close leaves the flow through the root router; Finish opens the data verification screen.
    override fun handleLabel(label: LorveDexMethodStore.Effect) {
        when (label) {
            LorveDexMethodStore.Effect.Close -> globalRouter.close()
            LorveDexMethodStore.Effect.Finish -> {
                globalRouter.startScreen(FenleRioScreen.createScreen())
            }

            is LorveDexMethodStore.Effect.ProcessError -> {
                // The store's error is converted here, not in the store, and the result goes to
                // effects for the view to show; no navigation happens.
                val errorInfo = errorHandler.handle(label.error)
                effects.onNext(Effect.ShowError(errorInfo))
            }
        }
    }
}
