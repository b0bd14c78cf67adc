package galberen.effect

import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter
import app.review.ui.reviewProductFragment
import productdialog.ProductCounterUiMapper
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore
import ru.caldefen.domain.feature.review.store.ReviewProductArgs
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects the dialog store to the view: view intents become store actions, state becomes
 * ProductUiModel, and labels become effects or navigation.
 */
class VoiceAssistantProductDialogBinder(
    store: VoiceAssistantProductDialogStore,
    dispatchersProvider: ThemeColors,
    private val stateToModelMapper: ProductCounterUiMapper,
    private val router: RootRouter,
) : DefaultBinder<
        VoiceAssistantProductDialogStore.Action2,
        VoiceAssistantProductDialogStore.State,
        VoiceAssistantProductDialogStore.Label,
        GalbeRenIntent,
        ProductUiModel,
        Any,
        >(store, dispatchersProvider) {

    private val intentRelay: StateSubject<GalbeRenEffect> = StateSubject()

    /**
     * Wraps the mapper in a suspend lambda so it fits the modelTransformer type; it is created
     * once per binder.
     */
    private val stateToModelFunction: suspend (state: VoiceAssistantProductDialogStore.State) -> ProductUiModel = {
        stateToModelMapper.invoke(it)
    }

    /**
     * Used as an expression, so every GalbeRenIntent case must map to an Action2; a new case will
     * not compile until it is mapped here.
     */
    private val eventToIntentFunction: suspend (GalbeRenIntent) -> VoiceAssistantProductDialogStore.Action2 = { galbeRenIntent ->
        when (galbeRenIntent) {
            GalbeRenIntent.OnCloseClicked -> VoiceAssistantProductDialogStore.Action2.Back
            GalbeRenIntent.OnLoadRequested -> VoiceAssistantProductDialogStore.Action2.Confirm
            GalbeRenIntent.OnResumed -> VoiceAssistantProductDialogStore.Action2.Decrease
            is GalbeRenIntent.OnCountChanged -> VoiceAssistantProductDialogStore.Action2.CountChanged(galbeRenIntent.quantity)
            GalbeRenIntent.OnRetryClicked -> VoiceAssistantProductDialogStore.Action2.Dismiss
            is GalbeRenIntent.OnStickerProductClicked -> VoiceAssistantProductDialogStore.Action2.StickerProductClicked(galbeRenIntent.sticker)
            GalbeRenIntent.OnScreenShown -> VoiceAssistantProductDialogStore.Action2.Increase
            GalbeRenIntent.OnBackPressed -> VoiceAssistantProductDialogStore.Action2.Refresh
            GalbeRenIntent.OnRefreshed -> VoiceAssistantProductDialogStore.Action2.Retry
            GalbeRenIntent.OnStart -> VoiceAssistantProductDialogStore.Action2.Submit
        }
    }

    override val modelTransformer: suspend (VoiceAssistantProductDialogStore.State) -> ProductUiModel
        get() = stateToModelFunction

    override val eventMapper: suspend (GalbeRenIntent) -> VoiceAssistantProductDialogStore.Action2
        get() = eventToIntentFunction

    /**
     * Effects produced by handleLabel are published here for the view to collect.
     */
    val intents: StateSubject<GalbeRenEffect>
        get() = intentRelay

    override fun handleLabel(label: VoiceAssistantProductDialogStore.Label) {
        when (label) {
            // Nothing still emits NoEffect, so subscribers get an event for every label except
            // RatingScreen.
            VoiceAssistantProductDialogStore.Label.Nothing -> intentRelay.onNext(GalbeRenEffect.NoEffect)
            is VoiceAssistantProductDialogStore.Label.PopupMessage -> intentRelay.onNext(GalbeRenEffect.ShowPopupMessage(label.error))
            is VoiceAssistantProductDialogStore.Label.ActionResult -> intentRelay.onNext(GalbeRenEffect.SendActionResult(label.action))
            is VoiceAssistantProductDialogStore.Label.ProductPhotoDialog -> intentRelay.onNext(GalbeRenEffect.ShowProductPhotoDialog(label.url))
            is VoiceAssistantProductDialogStore.Label.RatingScreen -> {
                // RatingScreen navigates through the router directly and is never published on
                // intents.
                router.startScreen(
                    reviewProductFragment(
                        article = label.article,
                        source = ReviewProductArgs.Source.VOICE_ASSISTANT,
                    )
                )
            }
        }
    }
}
