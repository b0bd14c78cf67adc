/*
 * Adapts VoiceAssistantProductDialogStore to a ProductDetailsViewHolder view by giving
 * DefaultBinder three hooks built from the constructor's collaborators. modelTransformer and
 * eventMapper return lambdas that are stored once in fields: one delegates to
 * ProductCounterUiMapper, and the other turns each GalbeRenIntent into an Action with a when
 * expression. handleLabel carries side effects: it either pushes a GalbeRenEffect into the shared
 * intentRelay, which outside code reads through intents, or calls RootRouter to navigate. The
 * store and DispatchersProvider go straight to the DefaultBinder constructor, and this class keeps
 * no reference to them.
 */
package galberen.effect

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.review.ui.reviewProductFragment
import productdialog.ProductCounterUiMapper
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore
import ru.caldefen.domain.feature.review.store.ReviewProductArgs
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects the dialog store to the view: view intents become store actions, state becomes
 * Model, and labels become effects or navigation.
 */
class VoiceAssistantProductDialogBinder internal constructor(
    store: VoiceAssistantProductDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val stateToModelMapper: ProductCounterUiMapper,
    private val router: RootRouter,
) : DefaultBinder<
        VoiceAssistantProductDialogStore.Action,
        VoiceAssistantProductDialogStore.State,
        VoiceAssistantProductDialogStore.Label,
        GalbeRenIntent,
        Model,
        ProductDetailsViewHolder,
        >(store, dispatchersProvider) {

    /**
     * Shared by handleLabel, which writes to it, and the intents getter, which hands it out. It is
     * created once per binder, so every subscriber sees the same stream.
     */
    private val intentRelay: StateSubject<GalbeRenEffect> = StateSubject()

    /**
     * Wraps the mapper in a suspend lambda of the type modelTransformer must return. Holding it in
     * a field means each call returns the same instance.
     */
    private val stateToModelFunction: suspend (state: VoiceAssistantProductDialogStore.State) -> Model = {
        stateToModelMapper.invoke(it)
    }

    /**
     * Used as an expression, so every GalbeRenIntent case must map to an Action; a new case will
     * not compile until it is mapped here.
     */
    private val eventToIntentFunction: suspend (GalbeRenIntent) -> VoiceAssistantProductDialogStore.Action = { galbeRenIntent ->
        when (galbeRenIntent) {
            GalbeRenIntent.OnCloseClicked -> VoiceAssistantProductDialogStore.Action.Back
            GalbeRenIntent.OnLoadRequested -> VoiceAssistantProductDialogStore.Action.Confirm
            GalbeRenIntent.OnResumed -> VoiceAssistantProductDialogStore.Action.Decrease
            is GalbeRenIntent.OnCountChanged -> VoiceAssistantProductDialogStore.Action.OnCountChanged(galbeRenIntent.quantity)
            GalbeRenIntent.OnRetryClicked -> VoiceAssistantProductDialogStore.Action.Dismiss
            is GalbeRenIntent.OnStickerProductClicked -> VoiceAssistantProductDialogStore.Action.OnStickerProductClicked(galbeRenIntent.sticker)
            GalbeRenIntent.OnScreenShown -> VoiceAssistantProductDialogStore.Action.Increase
            GalbeRenIntent.OnBackPressed -> VoiceAssistantProductDialogStore.Action.Refresh
            GalbeRenIntent.OnRefreshed -> VoiceAssistantProductDialogStore.Action.Retry
            GalbeRenIntent.OnStart -> VoiceAssistantProductDialogStore.Action.Submit
        }
    }

    override fun modelTransformer(): suspend (VoiceAssistantProductDialogStore.State) -> Model =
        stateToModelFunction

    override fun eventMapper(): suspend (GalbeRenIntent) -> VoiceAssistantProductDialogStore.Action =
        eventToIntentFunction

    /**
     * Returns the relay itself rather than a read-only view, so any holder of intents can also
     * call onNext on it.
     */
    val intents: StateSubject<GalbeRenEffect>
        get() = intentRelay

    /**
     * Each published effect passes the label's single payload field (error, action or url)
     * unchanged into the GalbeRenEffect case of the same name.
     */
    override fun handleLabel(label: VoiceAssistantProductDialogStore.Label) {
        when (label) {
            // Nothing still emits NoEffect, so subscribers get an event for every label except
            // ToRatingScreen.
            VoiceAssistantProductDialogStore.Label.Nothing -> intentRelay.onNext(GalbeRenEffect.NoEffect)
            is VoiceAssistantProductDialogStore.Label.ShowPopupMessage -> intentRelay.onNext(GalbeRenEffect.ShowPopupMessage(label.error))
            is VoiceAssistantProductDialogStore.Label.SendActionResult -> intentRelay.onNext(GalbeRenEffect.SendActionResult(label.action))
            is VoiceAssistantProductDialogStore.Label.ShowProductPhotoDialog -> intentRelay.onNext(GalbeRenEffect.ShowProductPhotoDialog(label.url))
            is VoiceAssistantProductDialogStore.Label.ToRatingScreen -> {
                // ToRatingScreen navigates through the router directly and is never published on
                // intents.
                router.navigateTo(
                    reviewProductFragment(
                        productArticle = label.article,
                        flow = ReviewProductArgs.Source.VOICE_ASSISTANT,
                    )
                )
            }
        }
    }
}
