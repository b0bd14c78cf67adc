package privacypolicy2

import dispatchers.DispatchersProvider
import legal.legalInformationDelegate
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PrivacyPolicyDialogBinder(
    store: PrivacyPolicyDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
) : DefaultBinder<PrivacyPolicyDialogStore.Action, PrivacyPolicyDialogStore.State, PrivacyPolicyDialogStore.News, ViewEvent, Model, Any>(
    store,
    dispatchersProvider
) {

    /**
     * Carries dialog-level intents out to the host through getIntents; only handleLabel pushes
     * into it.
     */
    private val intentRelay: StateSubject<PrivacyPolicyIntent> = StateSubject()

    /**
     * Copies the state fields one to one into the model rendered by PrivacyPolicyView.
     */
    private val stateToModel: suspend (PrivacyPolicyDialogStore.State) -> Model =
        {
            Model(
                it.isLoadingVisible,
                it.title,
                it.description,
                it.btnAcceptText,
                it.btnReadText
            )
        }

    /**
     * Exhaustive over the sealed ViewEvent, so a new event fails to compile until it is mapped
     * here.
     */
    private val eventToIntent: suspend (ViewEvent) -> PrivacyPolicyDialogStore.Action =
        {
            when (it) {
                ViewEvent.AcceptEvent -> PrivacyPolicyDialogStore.Action.Accept
                // DismissEvent maps to Decline and CancelEvent to Close; the names differ between
                // the two layers.
                ViewEvent.DismissEvent -> PrivacyPolicyDialogStore.Action.Decline
                ViewEvent.ReadPolicyEvent -> PrivacyPolicyDialogStore.Action.ReadPolicy
                ViewEvent.CancelEvent -> PrivacyPolicyDialogStore.Action.Close
            }
        }

    fun getIntents(): StateSubject<PrivacyPolicyIntent> {
        return intentRelay
    }


    override fun handleLabel(label: PrivacyPolicyDialogStore.News) {
        when (label) {
            is PrivacyPolicyDialogStore.News.Error -> {
                // Errors leave the relay untouched and open the legal information screen instead.
                globalRouter.openLegalInformation(legalInformationDelegate())
            }
            PrivacyPolicyDialogStore.News.Success -> {
                intentRelay.onNext(PrivacyPolicyIntent.DismissIntent)
            }
            PrivacyPolicyDialogStore.News.OpenPolicy -> {
                intentRelay.onNext(PrivacyPolicyIntent.AcceptIntent)
            }
            PrivacyPolicyDialogStore.News.Back -> {
                intentRelay.onNext(PrivacyPolicyIntent.ReadPolicyIntent)
            }
            PrivacyPolicyDialogStore.News.Dismiss -> {
                intentRelay.onNext(PrivacyPolicyIntent.CancelIntent)
            }
        }
    }

    override fun getModelTransformer(): suspend (PrivacyPolicyDialogStore.State) -> Model {
        return stateToModel
    }

    override fun getEventMapper(): suspend (ViewEvent) -> PrivacyPolicyDialogStore.Action {
        return eventToIntent
    }
}
