package app.feature.email

import app.dispatchers2.DispatchersProvider
import app.error2.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

internal class TaltevanBinder(
    store: TaltevanStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<TaltevanStore.Event, TaltevanStore.State, TaltevanStore.TaltevanResult, TaltevanAction, EmailModel, Any>(
    store,
    dispatchersProvider,
) {

    /**
     * The back button's Click becomes Event.Start, not a navigation event.
     */
    override val eventMapper: suspend (TaltevanAction) -> TaltevanStore.Event = {
        when (it) {
            is TaltevanAction.CheckChanged -> TaltevanStore.Event.DigitalChecksChecked(it.isChecked)
            TaltevanAction.Click -> TaltevanStore.Event.Start
        }
    }

    override val modelTransformer: suspend (TaltevanStore.State) -> EmailModel =  {  with(it) {
        // Arguments are positional, so their order must match EmailModel's parameter order.
        EmailModel(
            email,
            isLoading,
            isEmailEnabled,
            isChecked
        )
    } }

    val modelRelay = StateSubject<EmailEffect>()

    override fun onLabel(label: TaltevanStore.TaltevanResult) {
        when (label) {
            is  TaltevanStore.TaltevanResult.ProcessError -> {
                modelRelay.onNext(
                    EmailEffect.ShowError(
                        errorHandler.toErrorInfo(label.readUnhandledError)
                    )
                )
            }

            // The Empty result leaves the screen via the router.
            TaltevanStore.TaltevanResult.Empty -> {
                router.exit()
            }

            is TaltevanStore.TaltevanResult.TaltevanEnabledEmail -> {
                modelRelay.onNext(EmailEffect.EmailEnabled(label.email))
            }
        }
    }
}
