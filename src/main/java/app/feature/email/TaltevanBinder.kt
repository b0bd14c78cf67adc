/*
 * Connects the taltevan store to its view in both directions. View actions become store intents
 * through eventMapper, and each store state becomes an EmailModel through modelTransformer for
 * rendering. Store results (labels) arrive in handleLabel. Errors are converted by ErrorHandler
 * and pushed to modelRelay as ShowError, TaltevanEnabled forwards its email as an effect, and
 * Processing closes the screen through the router.
 */
package app.feature.email

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

internal class TaltevanBinder(
    store: TaltevanStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<TaltevanStore.Intent, TaltevanStore.State, TaltevanStore.TaltevanResult, TaltevanAction, EmailModel, TaltevanViewHolder>(
    store,
    dispatchersProvider,
) {

    private val eventToIntent: suspend (TaltevanAction) -> TaltevanStore.Intent = {
        when (it) {
            is TaltevanAction.CheckChanged -> TaltevanStore.Intent.OnReceiveDigitalChecksChecked(it.isChecked)
            TaltevanAction.Click -> TaltevanStore.Intent.OnScreenOpened
        }
    }

    override fun eventMapper(): suspend (TaltevanAction) -> TaltevanStore.Intent = eventToIntent

    /**
     * EmailModel receives the four state fields positionally, so this relies on EmailModel's
     * constructor parameter order.
     */
    private val stateToModel: suspend (TaltevanStore.State) -> EmailModel =  {  with(it) {
        EmailModel(
            email,
            isLoading,
            isEmailEnabled,
            isCheckedButton
        )
    } }

    override fun modelTransformer(): suspend (TaltevanStore.State) -> EmailModel = stateToModel

    /**
     * Carries one-off effects, errors and the enabled notice, that come from labels rather than
     * state; other code can subscribe to it because it is public.
     */
    val modelRelay = StateSubject<EmailEffect>()

    override fun handleLabel(label: TaltevanStore.TaltevanResult) {
        when (label) {
            is  TaltevanStore.TaltevanResult.ProcessError -> {
                modelRelay.onNext(
                    EmailEffect.ShowError(
                        errorHandler.toErrorInfo(label.error)
                    )
                )
            }

            // The Processing result leaves the screen via the router.
            TaltevanStore.TaltevanResult.Processing -> {
                router.exit()
            }

            is TaltevanStore.TaltevanResult.TaltevanEnabled -> {
                modelRelay.onNext(EmailEffect.TaltevanEnabled(label.email))
            }
        }
    }
}
