/*
 * Connects the privacy-policy store to its dialog view in both directions. View events map one to
 * one onto store actions. Store state is copied field by field into a Model. handleLabel routes
 * store news: most of it becomes PrivacyPolicyIntent values on a relay that getIntents exposes to
 * the host, while a request to read the policy navigates straight through the root router.
 */
package privacypolicy2

import dispatchers.DispatchersProvider
import app.legal.injection.legalInformationDelegate
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PrivacyPolicyDialogBinder(
    store: PrivacyPolicyDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
) : DefaultBinder<PrivacyPolicyDialogStore.Action, PrivacyPolicyDialogStore.State, PrivacyPolicyDialogStore.News, ViewEvent, Model, PrivacyPolicyView>(
    store,
    dispatchersProvider
) {

    /**
     * Carries outcomes to whoever hosts the dialog; in this class only handleLabel writes to it.
     */
    private val intentRelay: StateSubject<PrivacyPolicyIntent> = StateSubject()

    /**
     * A plain field copy whose argument order must match Model's constructor: the four text fields
     * are all Ints, so a swap would still compile.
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
     * The when is exhaustive over the sealed ViewEvent, so adding an event subclass fails to
     * compile until it is mapped here.
     */
    private val eventToIntent: suspend (ViewEvent) -> PrivacyPolicyDialogStore.Action =
        {
            when (it) {
                ViewEvent.AcceptEvent -> PrivacyPolicyDialogStore.Action.Accept
                // DismissEvent becomes Decline, while CancelEvent below becomes Close; they are
                // separate store actions.
                ViewEvent.DismissEvent -> PrivacyPolicyDialogStore.Action.Decline
                ViewEvent.ReadPolicyEvent -> PrivacyPolicyDialogStore.Action.ReadPolicy
                ViewEvent.CancelEvent -> PrivacyPolicyDialogStore.Action.Close
            }
        }

    /**
     * Returns the relay field itself, so every caller subscribes to the same stream handleLabel
     * writes to.
     */
    fun getIntents(): StateSubject<PrivacyPolicyIntent> {
        return intentRelay
    }


    override fun handleLabel(label: PrivacyPolicyDialogStore.News) {
        when (label) {
            // Accepting needs a connection; without one the dialog says so.
            is PrivacyPolicyDialogStore.News.Error -> {
                intentRelay.onNext(PrivacyPolicyIntent.ConnectionError)
            }
            PrivacyPolicyDialogStore.News.Success -> {
                intentRelay.onNext(PrivacyPolicyIntent.Accept)
            }
            // The policy text opens on the legal information screen.
            PrivacyPolicyDialogStore.News.OpenPolicy -> {
                globalRouter.navigateTo(legalInformationDelegate())
            }
            // Back is never published and Ready only marks the start: the dialog needs neither.
            PrivacyPolicyDialogStore.News.Back,
            PrivacyPolicyDialogStore.News.Ready -> Unit
            // GibSdkRequested is passed on to the host as InitializeSdk; the binder starts nothing
            // itself.
            PrivacyPolicyDialogStore.News.GibSdkRequested -> {
                intentRelay.onNext(PrivacyPolicyIntent.InitializeSdk)
            }
            // The store's Dismiss news reaches the host as Decline.
            PrivacyPolicyDialogStore.News.Dismiss -> {
                intentRelay.onNext(PrivacyPolicyIntent.Decline)
            }
        }
    }

    /**
     * Both overrides return lambdas built once when the binder is constructed, so each call gives
     * back the same instance.
     */
    override fun modelTransformer(): suspend (PrivacyPolicyDialogStore.State) -> Model {
        return stateToModel
    }

    override fun eventMapper(): suspend (ViewEvent) -> PrivacyPolicyDialogStore.Action {
        return eventToIntent
    }
}
