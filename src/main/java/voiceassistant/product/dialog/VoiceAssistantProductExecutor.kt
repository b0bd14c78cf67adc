/*
 * Turns the voice-assistant product dialog's bootstrap and user actions into store changes and
 * outgoing labels. On Init it picks the product's measure mode, sets the counter bounds and total
 * price, then loads the TalriLio status and the first page of reviews. Later actions switch
 * between piece and weight pricing, recompute the total when the count changes, publish an
 * add-to-basket action, show a timed sticker tooltip, toggle the description or open the rating
 * screen. Handlers read one state snapshot and dispatch several changes from it in a fixed order.
 * The only state the executor itself keeps is the tooltip job.
 */
package voiceassistant.product.dialog

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.product.state.MeasureType
import app.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import review.GetReviewsUseCase
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.AmountUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.CounterParamsUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.CurrentMeasureUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.ChangedDescriptionExpanded
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.TalriLioUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.PriceUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.ProductMeasureUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.ReviewsUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.StickerNameUpdated
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Change.TotalPriceUpdated
import ru.caldefen.domain.model.review.Reviews
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import voiceassistant3.VoiceAssistantUiAction

class VoiceAssistantProductExecutor(
    private val feature: VoiceAssistantProductDialogFeature,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<
    VoiceAssistantProductDialogStore.Action,
    VoiceAssistantProductDialogStore.Bootstrap,
    VoiceAssistantProductDialogStore.State,
    VoiceAssistantProductDialogStore.Change,
    VoiceAssistantProductDialogStore.Label,
    >(dispatchers) {
    /**
     * Holds the running tooltip coroutine so the next sticker click can cancel it; it stays null
     * until the first click.
     */
    private var tooltipJob: Job? = null

    private fun buildMeasureState(
        state: VoiceAssistantProductDialogStore.State,
        measureType: MeasureType,
    ): CounterParamsUpdated {
        // This label is also the key into product.units, so a measure with no unit entry gives a
        // null minAmount.
        val measureLabel = feature.measureTypeUtils.getMeasureLabel(measureType)
        // Products displayed per 100 step by 0.1, so 0.5 goes to 0.6; all others step by whole
        // units, 1.0 to 2.0.
        val step = if (state.product.isDispPer100) 0.1 else 1.0

        // The amount is kept as it is; the counter's lower bound comes from the measure's
        // minimum and its upper bound from the daily limit.
        return CounterParamsUpdated(
            amount = state.amount,
            step = step,
            minAmount = state.product.units[measureLabel]?.minAvailable,
            maxAmount = state.dailyLimit,
            measure = measureType,
        )
    }

    private suspend fun onBuyProductClicked(state: VoiceAssistantProductDialogStore.State) {
        // Quantity and measure label come from the snapshot taken when the action arrived, so they
        // reflect the counter as it was then.
        val action = VoiceAssistantUiAction.AddToBasketVoiceAssistantUiAction(
            id = state.product.id,
            measure = feature.measureTypeUtils.getMeasureLabel(state.currentMeasure),
            quantity = state.amount,
        )
        // The action result is published before the Nothing label, and listeners see them in that
        // order.
        publish(VoiceAssistantProductDialogStore.Label.SendActionResult(action))
        publish(VoiceAssistantProductDialogStore.Label.Nothing)
    }

    private fun calculatePrice(
        product: VaProduct?,
        amount: Double,
        measureType: MeasureType,
    ): Double {
        // Only AMOUNT uses the per-piece price; WEIGHT, BOTH and UNDEFINED all use the weight
        // price. A null product passes null price, weight and flag into calcTotal.
        val priceAmount = if (measureType == MeasureType.AMOUNT) product?.priceAmount else product?.priceWeight
        return feature.priceUtils.calcTotal(
            amount = amount,
            measureType = measureType,
            price = priceAmount,
            avgWeight = product?.avgWeight,
            isDispPer100 = product?.isDispPer100,
        )
    }

    private fun showTooltip(text: String) {
        tooltipJob?.cancel()
        // The coroutine runs in the executor scope and is not awaited, so the intent handler
        // returns at once while the timer runs.
        tooltipJob = scope.launch {
            // If a newer click cancels this job during the delay, the cancellation is caught here
            // and the job ends without clearing the name.
            runCatching {
                // The sticker name is cleared only after the 3000 ms delay; each click cancels
                // the previous tooltip coroutine, so only the latest sticker's timer clears it.
                dispatch(StickerNameUpdated(text))
                delay(3000)
                dispatch(StickerNameUpdated(null))
            }
        }
    }

    private suspend fun storeReviews(reviews: Reviews) {
        dispatch(ReviewsUpdated(reviews))
    }

    private suspend fun onCountChanged(state: VoiceAssistantProductDialogStore.State, amount: Double) {
        // The new amount is dispatched first; the total below uses the amount argument, because
        // the state snapshot still holds the old value.
        dispatch(AmountUpdated(amount))
        // For a BOTH product the mode the user picked decides the price; otherwise the product's
        // fixed mode does. For example, productMeasure WEIGHT always prices by weight.
        val measureType = if (state.productMeasure == MeasureType.BOTH) {
            state.currentMeasure
        } else {
            state.productMeasure
        }
        val totalPrice = calculatePrice(state.product, amount, measureType)
        dispatch(TotalPriceUpdated(totalPrice))
    }

    private suspend fun initCounterParamsBy(
        state: VoiceAssistantProductDialogStore.State,
    ) {
        // The raw type comes from the product's units; the change below carries both the raw type
        // and the normalized starting mode.
        val measureType = feature.measureTypeUtils.measureTypeFromUnits(state.product.units)

        val currentMeasureType = normalizeMeasureType(measureType)
        dispatch(ProductMeasureUpdated(measureType, currentMeasureType))

        // Counter bounds and the total use the Init snapshot, so amount and dailyLimit are the
        // values the dialog opened with.
        val stateUpdate = buildMeasureState(state, currentMeasureType)
        dispatch(stateUpdate)

        val totalPrice = calculatePrice(state.product, state.amount, currentMeasureType)
        dispatch(TotalPriceUpdated(totalPrice))
    }

    // Everything that is not sold by piece starts in weight mode.
    private fun normalizeMeasureType(measureType: MeasureType): MeasureType {
        // This when is an expression, so it has to cover every MeasureType value; adding one means
        // choosing its starting mode here.
        return when (measureType) {
            MeasureType.AMOUNT -> measureType
            MeasureType.BOTH -> MeasureType.WEIGHT
            MeasureType.WEIGHT -> MeasureType.WEIGHT
            MeasureType.UNDEFINED -> MeasureType.WEIGHT
        }
    }

    private suspend fun emitDismiss() {
        publish(VoiceAssistantProductDialogStore.Label.Nothing)
    }

    private suspend fun onAmountTypeChecked(state: VoiceAssistantProductDialogStore.State) {
        val newPrice = state.product.priceAmount
        val oldPrice = state.product.oldPriceAmount
        // The mode is set before the counter params and the total, so both follow piece pricing.
        dispatch(CurrentMeasureUpdated(MeasureType.AMOUNT))
        val stateUpdate = buildMeasureState(state, MeasureType.AMOUNT)
        dispatch(stateUpdate)

        // Only a product sold both ways switches its displayed price. For BOTH this dispatches
        // priceAmount, oldPriceAmount and true; a piece-only product keeps its price.
        if (state.productMeasure == MeasureType.BOTH) {
            dispatch(PriceUpdated(newPrice, oldPrice, true))
        }

        val totalPrice = calculatePrice(state.product, state.amount, MeasureType.AMOUNT)
        dispatch(TotalPriceUpdated(totalPrice))
    }

    private suspend fun getTalriLioStatus() {
        // A failed lookup counts as not accepted and is not reported any further.
        val isAccepted = when (val result = feature.getTalriLioStatusUseCase(Unit)) {
            is Result.Failure -> false
            is Result.Success -> result.result
        }
        dispatch(TalriLioUpdated(isAccepted))
    }

    private suspend fun loadProductReviews(article: String) {
        // Only page 1 is requested. Any throwable from the use case goes to handleError instead of
        // escaping the Init handler.
        runCatching {
            feature.getReviewsUseCase(
                GetReviewsUseCase.Params(article = article, page = 1),
            )
        }.fold(
            onSuccess = { storeReviews(it) },
            onFailure = { handleError(it) },
        )
    }

    private suspend fun onWeightTypeChecked(
        state: VoiceAssistantProductDialogStore.State,
    ) {
        val newPrice = state.product.priceWeight
        val oldPrice = state.product.oldPriceWeight
        dispatch(CurrentMeasureUpdated(MeasureType.WEIGHT))
        dispatch(buildMeasureState(state, MeasureType.WEIGHT))

        // This mirrors the piece handler but uses the weight prices and a false flag, again only
        // when the product is sold both ways.
        if (state.productMeasure == MeasureType.BOTH) {
            dispatch(PriceUpdated(newPrice, oldPrice, false))
        }
        val totalPrice =
            calculatePrice(state.product, state.amount, MeasureType.WEIGHT)
        dispatch(TotalPriceUpdated(totalPrice))
    }

    private suspend fun toggleExpandedState() {
        // The flag is read through stateProvider at call time rather than from a snapshot, so each
        // call flips the current value.
        val currentState = stateProvider()
        val isExpanded = currentState.isDescriptionExpanded
        dispatch(ChangedDescriptionExpanded(!isExpanded))
    }

    override suspend fun handleAction(
        action: VoiceAssistantProductDialogStore.Bootstrap,
        getState: () -> VoiceAssistantProductDialogStore.State,
    ) {
        when (action) {
            VoiceAssistantProductDialogStore.Bootstrap.Init -> {
                val state = getState()
                // Init runs in sequence: counter setup, then the awaited status call, and only
                // then the reviews request, so a slow status call holds back the reviews.
                initCounterParamsBy(
                    state = state,
                )
                getTalriLioStatus()
                // The state is read again here to get the article after the changes dispatched
                // above.
                loadProductReviews(
                    article = getState().product.article,
                )
            }
        }
    }

    override suspend fun handleIntent(
        intent: VoiceAssistantProductDialogStore.Action,
        getState: () -> VoiceAssistantProductDialogStore.State,
    ) {
        // Confirm selects piece mode, Increase selects weight mode, Decrease publishes the
        // add-to-basket action and Submit toggles the description. Back and Dismiss both publish
        // only Nothing.
        when (intent) {
            VoiceAssistantProductDialogStore.Action.Back -> publish(
                VoiceAssistantProductDialogStore.Label.Nothing,
            )

            VoiceAssistantProductDialogStore.Action.Confirm -> onAmountTypeChecked(
                getState(),
            )

            VoiceAssistantProductDialogStore.Action.Decrease -> onBuyProductClicked(
                getState(),
            )

            is VoiceAssistantProductDialogStore.Action.OnCountChanged -> onCountChanged(
                getState(),
                intent.quantity,
            )

            VoiceAssistantProductDialogStore.Action.Dismiss -> emitDismiss()

            is VoiceAssistantProductDialogStore.Action.OnStickerProductClicked ->
                showTooltip(intent.sticker)

            VoiceAssistantProductDialogStore.Action.Increase -> onWeightTypeChecked(getState())

            // Refresh and Retry behave the same way: each opens the rating screen for the current
            // product's article.
            VoiceAssistantProductDialogStore.Action.Refresh -> publish(
                VoiceAssistantProductDialogStore.Label.ToRatingScreen(getState().product.article),
            )

            VoiceAssistantProductDialogStore.Action.Retry -> publish(
                VoiceAssistantProductDialogStore.Label.ToRatingScreen(getState().product.article),
            )
            VoiceAssistantProductDialogStore.Action.Submit -> toggleExpandedState()
        }
    }
}
