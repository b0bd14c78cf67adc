/*
 * Connects the image popup store to its view. Store states become OnboardingModel for rendering,
 * and view intents are mapped to store intents. Store effects either become UI effects published
 * on results or trigger external URL navigation through the router. The store and dispatchers
 * provider are handed to DefaultBinder.
 */
package app.taltevan.model

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ImagePopupDialogBinder(
    store: ImagePopupDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val errorHandler: ErrorHandler,
) : DefaultBinder<
    ImagePopupDialogStore.Intent,
    ImagePopupDialogStore.State,
    ImagePopupDialogStore.Effect,
    ImagePopupIntent,
    OnboardingModel,
    ImagePopupViewHolder>(store, dispatchersProvider) {

    /**
     * Effects for the host to observe. Only handleLabel pushes into this subject, and results
     * exposes the same instance.
     */
    private val result = StateSubject<ImagePopupUiEffect>()
    val results get() = result

    /**
     * Copies the six state fields one to one into the view model.
     */
    override fun modelTransformer(): suspend (ImagePopupDialogStore.State) -> OnboardingModel = {
        OnboardingModel(it.title, it.subtitle, it.subtitleText, it.text, it.buttonText, it.imageLink)
    }
    override fun eventMapper(): suspend (ImagePopupIntent) -> ImagePopupDialogStore.Intent = {
        when (it) {
            ImagePopupIntent.Close -> ImagePopupDialogStore.Intent.Dismiss
            ImagePopupIntent.Download -> ImagePopupDialogStore.Intent.Retry
            ImagePopupIntent.Share -> ImagePopupDialogStore.Intent.Back
        }
    }

    override fun handleLabel(label: ImagePopupDialogStore.Effect) {
        when (label) {
            is ImagePopupDialogStore.Effect.ProcessError -> {
                val processError = errorHandler.toErrorInfo(label.error)
                result.onNext(ImagePopupUiEffect.ShowError(processError))
            }
            ImagePopupDialogStore.Effect.Finish -> result.onNext(ImagePopupUiEffect.Dismissed)
            ImagePopupDialogStore.Effect.Close -> result.onNext(ImagePopupUiEffect.Closed)
            is ImagePopupDialogStore.Effect.OpenExternal -> {
                router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
            }
        }
    }
}
