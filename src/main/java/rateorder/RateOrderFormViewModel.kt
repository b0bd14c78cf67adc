/*
 * Drives a form that either rates a delivered order or collects reasons for cancelling it. On
 * creation it loads reason variants, or for an UNDEFINED delivery code the order's details, and
 * applyResult builds separate item lists: header, positive and negative for ACTUAL, and a single
 * cancel list for CANCEL. UI events arrive through handleEvent. Rating changes switch the shown
 * list between negative (rating 3 or lower) and positive, while comment and reason edits are
 * written into the list matching the rate type and current rating. Submit turns checked reasons
 * and the comment into one text, sends a rating or a cancellation, then replaces the screen with
 * the success screen.
 */
package rateorder

import app.navigation2.RootRouter
import gk.ResetNotifier
import app.order.CancelOrderUseCase
import app.order.FetchRatesUseCase
import app.order.GetOrderDetailsUseCase
import app.order.RateOrderUseCase
import app.order3.OrderReferences
import app.orderrating.CancelOrderItemsMapper
import app.orderrating.DefaultRateItemProvider
import app.orderrating.NegativeRatingItemsMapper
import app.orderrating.PositiveRatingItemsMapper
import app.rate.RateVariantModel as RateVariant
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success as PayOrderSuccess
import app.result.safeResult
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rateorder.RateOrderEvent.OnClose
import rateorder.RateOrderEvent.OnCommentChanged
import rateorder.RateOrderEvent.OnRatingChanged
import rateorder.RateOrderEvent.OnReasonChanged
import rateorder.RateOrderEvent.OnSubmit
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import ui.items.BaseItemUiModel
import ui.items.CommentItemUiModel
import ui.items.RatingItemUiModel
import ui.items.ReasonItemUiModel

/**
 * The payload's rateType and deliveryType decide, for the whole lifetime of the view model, which
 * use cases run and which item lists are used.
 */
class RateOrderFormViewModel(
    private val router: RootRouter,
    private val rateOrderUseCase: RateOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val getFeedbackVariantsUseCase: FetchRatesUseCase,
    private val getOrderReferencesUseCase: GetOrderDetailsUseCase,
    private val notificationController: ResetNotifier,
    private val headerFactory: DefaultRateItemProvider,
    private val rateOrderItemListMapper: CancelOrderItemsMapper,
    private val negativeItemsMapper: NegativeRatingItemsMapper,
    private val positiveItemsMapper: PositiveRatingItemsMapper,
    private val payload: RateOrderPayload,
) : BaseViewModel() {

    private var currentResult: OrderReferences? = null
    /**
     * Holds 0 until the first OnRatingChanged; the threshold 3 splits negative from positive
     * handling in updateRating, updateItemCheck and updateComment.
     */
    private var rating = 0
    private val stateFlow: MutableStateFlow<RateOrderModel> = MutableStateFlow(RateOrderModel())
    /**
     * Built once in applyResult; the screen state points at one of these lists, and edits go into
     * the one matching the rate type and rating.
     */
    private val headerItems: MutableList<BaseItemUiModel> = mutableListOf()
    private val positiveItems: MutableList<BaseItemUiModel> = mutableListOf()
    private val negativeItems: MutableList<BaseItemUiModel> = mutableListOf()
    private val cancelItems: MutableList<BaseItemUiModel> = mutableListOf()

    /**
     * Synchronous copy of the last emitted state that the handlers read; setState keeps it equal
     * to stateFlow.value.
     */
    private var screenState: RateOrderModel = RateOrderModel()

    /**
     * Loading starts as soon as the view model is built, so observers first see an empty
     * RateOrderModel until the references arrive.
     */
    init {
        initData()
    }

    private fun submit() {
        when (payload.rateType) {
            RateOrderPayload.RateType.ACTUAL -> rateOrder()
            RateOrderPayload.RateType.CANCEL -> cancelOrder()
        }
    }

    /**
     * Used on the cancel path, where listeners are notified before the screen is replaced; the
     * rating path navigates without notifying them.
     */
    private fun finishRating() {
        notificationController.notifyListeners()
        navigateToResult()
    }

    /**
     * Copies the shown list, replacing only the ReasonItemUiModel whose id equals pair.first with
     * a copy whose checked flag is pair.second.
     */
    private fun updateItemCheck(pair: Pair<String, Boolean>) {
        val newList: MutableList<BaseItemUiModel> = ArrayList<BaseItemUiModel>()
        for (item in this.screenState.itemsModelList) {
            if (item !is ReasonItemUiModel || item.id != pair.first) {
                newList.add(item)
            } else {
                newList.add(ReasonItemUiModel(item.code, pair.second, item.reason))
            }
        }
        // For ACTUAL the current rating picks the target list, so a rating of 2 writes to
        // negativeItems and a rating of 4 writes to positiveItems.
        if (payload.rateType === RateOrderPayload.RateType.ACTUAL) {
            if (rating <= 3) {
                negativeItems.clear()
                negativeItems.addAll(newList)
            } else {
                positiveItems.clear()
                positiveItems.addAll(newList)
            }
        } else {
            cancelItems.clear()
            cancelItems.addAll(newList)
        }
    }

    /**
     * Reads the list in order and keeps the reasons of checked items and any non-empty comment, so
     * checked A and B plus comment C give "A\nB\nC"; when nothing qualifies it returns null, not
     * an empty string.
     */
    private fun buildCommentText(rateItemList: List<BaseItemUiModel>): String? {
        val reasonList: MutableList<String?> = mutableListOf<String?>()
        for (item in rateItemList) {
            if (item is ReasonItemUiModel && item.isChecked) {
                reasonList.add(item.reason)
            }
            if (item is CommentItemUiModel && item.comment.isNotEmpty()) {
                reasonList.add(item.comment)
            }
        }
        if (reasonList.isEmpty()) {
            return null
        }
        return reasonList.joinToString("\n")
    }

    /**
     * Both fields are set together so that handlers reading screenState see exactly what the flow
     * last emitted.
     */
    private fun setState(value: RateOrderModel) {
        this.screenState = value
        this.stateFlow.value = value
    }

    /**
     * Only UNDEFINED falls back to loading the order's details by id; every other listed code asks
     * for rate variants keyed by the code's server value.
     */
    private suspend fun loadReferences(): Result<OrderReferences> {
        return when (payload.deliveryType) {
            DeliveryCode.ZALMELIA,
            DeliveryCode.DELIVERY,
            DeliveryCode.FAST_DELIVERY,
            DeliveryCode.PICKUP,
            DeliveryCode.SUBSCRIPTION,
            DeliveryCode.CERTIFICATE,
                -> loadFeedbackVariants()

            DeliveryCode.UNDEFINED -> this.getOrderReferencesUseCase(
                GetOrderDetailsUseCase.Params(
                    payload.orderId
                )
            )
        }
    }

    private fun cancelOrder(): Job {
        return scope.launch {
            showLoading()
            // safeResult wraps the call so that a thrown error becomes a Failure passed to
            // handleError; loading is hidden after either branch.
            val result = Result.safeResult {
                cancelOrderUseCase(
                    CancelOrderUseCase.Params(
                        payload.orderId,
                        buildCommentText(this@RateOrderFormViewModel.screenState.itemsModelList)
                    )
                )
            }
            when (result) {
                is PayOrderSuccess -> finishRating()
                is Failure -> handleError(result.error)
            }
            hideLoading()
        }
    }

    /**
     * Stores the rating, then writes an updated copy of the last RatingItemUiModel at its index in
     * the shown list into the target list, which relies on the rating item having the same
     * position in the header, positive and negative lists.
     */
    private fun updateRating(rating: Int) {
        this.rating = rating
        val item =
            this.screenState.itemsModelList.findLast { item -> item is RatingItemUiModel }
                    as? RatingItemUiModel
        val index = item?.let { this.screenState.itemsModelList.indexOf(it) } ?: -1

        // Ratings of 3 and below show the negative feedback reasons
        if (rating <= 3) {
            if (index != -1 && item != null) {
                negativeItems[index] = item.copy(rating = rating)
            }
            // In the negative branch the button shows only for a rating above 0, so a rating of 0
            // keeps it hidden, while ratings of 4 and up always show it.
            setState(
                screenState.copy(
                    itemsModelList = negativeItems,
                    isRateButtonVisible = rating > 0
                )
            )
        } else {
            if (index != -1 && item != null) {
                positiveItems[index] = item.copy(rating = rating)
            }
            setState(
                screenState.copy(
                    itemsModelList = positiveItems,
                    isRateButtonVisible = true
                )
            )
        }
    }

    private fun navigateBack() {
        router.exit()
    }

    private fun rateOrder(): Job {
        return scope.launch {
            showLoading()
            // Sends the id, the current rating and the reason text; this call is not wrapped in
            // safeResult, and success goes straight to navigation.
            val result = rateOrderUseCase(
                RateOrderUseCase.RateOrderParams(
                    payload.orderId,
                    rating,
                    buildCommentText(screenState.itemsModelList)
                )
            )
            when (result) {
                is PayOrderSuccess<Unit> -> {
                    navigateToResult()
                }

                is Failure -> {
                    handleError(result.error)
                }
            }
            hideLoading()
        }
    }

    /**
     * ACTUAL asks for POSITIVE and NEGATIVE variants in one call, so both lists exist before any
     * rating is chosen; CANCEL asks only for CANCEL variants.
     */
    private suspend fun loadFeedbackVariants(): Result<OrderReferences> {
        return when (payload.rateType) {
            RateOrderPayload.RateType.ACTUAL -> getFeedbackVariantsUseCase(
                FetchRatesUseCase.Params(
                    listOf(
                        RateVariant(
                            RateVariant.VariantType.POSITIVE,
                            payload.deliveryType.serverValue
                        ),
                        RateVariant(
                            RateVariant.VariantType.NEGATIVE,
                            payload.deliveryType.serverValue
                        )
                    )
                )
            )

            RateOrderPayload.RateType.CANCEL -> getFeedbackVariantsUseCase(
                FetchRatesUseCase.Params(
                    listOf(RateVariant(RateVariant.VariantType.CANCEL, payload.deliveryType.serverValue))
                )
            )
        }
    }

    private fun navigateToResult() {
        // The success screen is built from the same payload the form received.
        router.replaceScreen(rateOrderSuccessScreen(payload = payload))
    }

    /**
     * The lists are appended with +=, so this is meant to run once, from initData.
     */
    private fun applyResult(result: OrderReferences) {
        currentResult = result

        when (payload.rateType) {
            RateOrderPayload.RateType.ACTUAL -> {
                headerItems += headerFactory.invoke()
                // The mappers receive the rating at load time, which is 0 because no rating event
                // can have arrived yet.
                positiveItems += positiveItemsMapper.buildItems(result, rating)
                negativeItems += negativeItemsMapper.buildItems(result, rating)

                // ACTUAL starts on the header list with the button hidden until a rating is
                // picked, whereas CANCEL shows its list with the button visible at once.
                setState(
                    screenState.copy(
                        itemsModelList = headerItems,
                        isRateButtonVisible = false
                    )
                )
            }

            RateOrderPayload.RateType.CANCEL -> {
                cancelItems += rateOrderItemListMapper.invoke(result)
                setState(
                    screenState.copy(
                        itemsModelList = cancelItems,
                        isRateButtonVisible = true
                    )
                )
            }
        }
    }

    private fun initData(): Job {
        return scope.launch {
            showLoading()

            // On Failure no list is built, so the state stays empty apart from whatever
            // handleError does.
            when (val result = loadReferences()) {
                is PayOrderSuccess<OrderReferences> -> {
                    applyResult(result.result)
                }

                is Failure -> {
                    handleError(result.error)
                }
            }

            hideLoading()
        }
    }

    private fun updateComment(text: String) {
        // Returns early if the shown list has no CommentItemUiModel; otherwise the new item goes
        // into the backing list at the same index, following the same list-choice rule as
        // updateItemCheck.
        val item =
            screenState.itemsModelList.findLast { item -> item is CommentItemUiModel }
                    as? CommentItemUiModel ?: return
        val index = screenState.itemsModelList.indexOf(item)

        if (index == -1) {
            return
        }

        val newItem = CommentItemUiModel(item.code, text)
        if (payload.rateType === RateOrderPayload.RateType.ACTUAL) {
            if (rating <= 3) {
                negativeItems[index] = newItem
            } else {
                positiveItems[index] = newItem
            }
        } else {
            cancelItems[index] = newItem
        }
    }

    /**
     * This is the only public way to change the form; each event maps to exactly one private
     * handler.
     */
    fun handleEvent(event: RateOrderEvent) {
        when (event) {
            is OnClose -> navigateBack()
            is OnSubmit -> {
                submit()
            }

            is OnRatingChanged -> updateRating(event.rating)
            is OnCommentChanged -> updateComment(event.comment)
            is OnReasonChanged -> updateItemCheck(event.reasonChange)
        }
    }

    fun observeState(): StateFlow<RateOrderModel> {
        // Returns a read-only view, so only setState inside the view model can emit new states.
        return stateFlow.asStateFlow()
    }

    companion object
}
