package app.taltevan.model

import app.dispatchers2.ThemeColors
import app.errorhandler.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

internal class ImagePopupDialogBinder(
    store: ImagePopupDialogStore,
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
    private val errorHandler: ErrorHandler,
) : DefaultBinder<
    ImagePopupDialogStore.Intent2,
    ImagePopupDialogStore.State,
    ImagePopupDialogStore.Effect,
    ImagePopupIntent,
    OnboardingModel,
    Any>(store, dispatchersProvider) {

    /**
     * UI effects leave through this subject, separate from the rendered model.
     */
    private val result = StateSubject<ImagePopupUiEffect>()
    val results get() = result

    /**
     * Arguments are positional, so their order must match the OnboardingModel constructor
     * parameters.
     */
    override val stateToModel: suspend (ImagePopupDialogStore.State) -> OnboardingModel = {
        OnboardingModel(it.title, it.subtitle, it.subtitleText, it.text, it.buttonText, it.imageLink)
    }
    /**
     * This when must be exhaustive, so a new ImagePopupIntent will not compile until it is mapped
     * here.
     */
    override val eventToIntent: suspend (ImagePopupIntent) -> ImagePopupDialogStore.Intent2 = {
        when (it) {
            ImagePopupIntent.Close -> ImagePopupDialogStore.Intent2.Dismiss
            ImagePopupIntent.Download -> ImagePopupDialogStore.Intent2.Retry
            ImagePopupIntent.Share -> ImagePopupDialogStore.Intent2.Back
        }
    }

    override fun handleEffect(label: ImagePopupDialogStore.Effect) {
        when (label) {
            is ImagePopupDialogStore.Effect.ProcessError -> {
                // Store errors are converted to ErrorInfo before they reach the UI.
                val processError = errorHandler.toErrorInfo(label.error)
                result.onNext(ImagePopupUiEffect.ShowError(processError))
            }
            ImagePopupDialogStore.Effect.Finish -> result.onNext(ImagePopupUiEffect.Dismissed)
            ImagePopupDialogStore.Effect.Close -> result.onNext(ImagePopupUiEffect.Closed)
            is ImagePopupDialogStore.Effect.OpenExternal -> {
                // Opening a URL is done here through the router and is never published on results.
                router execute ExternalNavigation.viewUrlCommand(label.url)
            }
        }
    }
}
