/*
 * Connects the feedback store to the form view by overriding three hooks of DefaultBinder. Store
 * states become the form model, view events become store events, and store effects are either sent
 * to the router or pushed on events for the view. The store and dispatchers go straight to the
 * base class, while the phone use case, error handler and router serve only the effect handling.
 */
package app.form

import app.form.Model as ReportFormModel
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject
import support.GetSupportPhoneUseCase

class FeedbackBinder(
    store: FeedbackStore,
    dispatchersProvider: DispatchersProvider,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<FeedbackStore.Event, FeedbackStore.State,
        FeedbackStore.Effect, FormEvent, ReportFormModel, FeedbackFormView>(store, dispatchersProvider) {
    /**
     * Carries only the effects the view must perform itself; the Saved and Success effects go to
     * the router and never appear here.
     */
    val events = StateSubject<FormEffect>()

    /**
     * The state is destructured by position, so the order of its components must match this list,
     * and reordering State properties would silently swap model values.
     */
    override fun modelTransformer(): suspend (FeedbackStore.State) -> ReportFormModel =
        { (email, name, file, reason, filename, isFileVisible, isInvalidReason, isInvalidContact, isDeleteFileVisible, isNoAuthFormVisible, isLoading) ->
            ReportFormModel(
                phone = email,
                userName = name,
                file = file,
                reason = reason,
                fileName = filename,
                filenameIsVisible = isFileVisible,
                emptyReasonError = isInvalidReason,
                phoneError = isInvalidContact,
                deleteButtonIsVisible = isDeleteFileVisible,
                noAuthFormIsVisible = isNoAuthFormVisible,
                isLoading = isLoading,
            )
        }

    /**
     * The when is used as the lambda's value and has no else branch, so a new FormEvent subtype
     * will not compile until it gets a mapping here.
     */
    override fun eventMapper(): suspend (FormEvent) -> FeedbackStore.Event = {
        when (it) {
            FormEvent.OnCancelClicked -> FeedbackStore.Event.OnCancelClicked
            FormEvent.OnSubmitClicked -> FeedbackStore.Event.OnSubmitClicked
            is FormEvent.OnPhoneChanged -> FeedbackStore.Event.OnPhoneChanged(it.phone)
            is FormEvent.OnNameChanged -> FeedbackStore.Event.OnNameChanged(it.name)
            is FormEvent.OnReasonChanged -> FeedbackStore.Event.OnReasonChanged(it.reason)
            FormEvent.OnBackClicked -> FeedbackStore.Event.OnSendClicked
            is FormEvent.OnFileAttached -> FeedbackStore.Event.OnFileAttached(it.fileName, it.encodedFile)
            FormEvent.OnFileDetached -> FeedbackStore.Event.OnAuthClicked
            FormEvent.OnFileRemoved -> FeedbackStore.Event.OnDeleteClicked
            FormEvent.OnDeleteClicked -> FeedbackStore.Event.OnBackClicked
            FormEvent.OnRetryClicked -> FeedbackStore.Event.OnRetryClicked
        }
    }

    /**
     * ProcessError, Closed, Done and Navigated become view effects, and ProcessError is first
     * turned into error info by the error handler.
     */
    override fun handleLabel(label: FeedbackStore.Effect) {
        when (label) {
            is FeedbackStore.Effect.ProcessError ->
                events.onNext(FormEffect.ShowError(errorHandler.toErrorInfo(label.error)))

            FeedbackStore.Effect.Saved -> {
                // The support phone is looked up again each time Saved arrives and is opened as a
                // dial command.
                val phoneCommand = ExternalNavigation.dialCommand(
                    phone = getDefaultFeedbackPhoneUseCase(Unit)
                )
                router.navigateTo(phoneCommand)
            }

            FeedbackStore.Effect.Closed -> events.onNext(FormEffect.NavigateBack)
            FeedbackStore.Effect.Done -> events.onNext(FormEffect.Finish)
            FeedbackStore.Effect.Success -> router.exit()
            FeedbackStore.Effect.Navigated -> {
                events.onNext(FormEffect.Dismiss)
            }
        }
    }
}
