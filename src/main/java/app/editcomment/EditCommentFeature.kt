/*
 * Builds the store executor for an order-comment editing screen. On the Start action it loads the
 * order and fills the state with packer and additional-parameter choices. After that it turns user
 * intents into state messages or labels: editing the comment, picking one packer option, toggling
 * additional options, dismissing, or confirming. Confirming checks a notifications flag, which may
 * end the screen without saving; otherwise it sends the comment and selections to the edit use
 * case. Failures from loading or saving clear the loader and publish an error label.
 */
package app.editcomment

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.notifications.ChannelFeatureUseCase
import app.order.edit.EditOrderCommentUseCase
import app.order.edit.GetOrderUseCase
import app.result.Result
import app.result.fold
import app.result.onResultSuspend
import app.result.safeResult
import app.domain.model.OrderEdit
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore
import store2.StoreExecutor
import app.sync.AuthCallback

class EditCommentFeature(
    private val getEditOrderUseCase: GetOrderUseCase,
    private val editOrderCommentUseCase: EditOrderCommentUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val getNotificationsEnabledUseCase: ChannelFeatureUseCase,
    private val logger: AuthCallback
) {
    companion object;

    /**
     * Each call of the returned lambda creates a new executor object, and all of them share this
     * feature's use cases, dispatchers and logger.
     */
    fun createExecutorsFactory(): () -> StoreExecutor<EditCommentStore.Intent, EditCommentStore.Action, EditCommentStore.State, EditCommentStore.Message, EditCommentStore.Label> {
        return {
            object :
                SuspendDelegationExecutor<EditCommentStore.Intent, EditCommentStore.Action, EditCommentStore.State, EditCommentStore.Message, EditCommentStore.Label>(
                    dispatchersProvider
                ) {
                override suspend fun handleAction(
                    action: EditCommentStore.Action,
                    getState: () -> EditCommentStore.State
                ) {
                    when (action) {
                        EditCommentStore.Action.Start -> {
                            initData()
                        }
                    }
                }

                override suspend fun handleIntent(
                    intent: EditCommentStore.Intent,
                    getState: () -> EditCommentStore.State
                ) {
                    when (intent) {
                        EditCommentStore.Intent.Dismiss -> {
                            publish(EditCommentStore.Label.Idle)
                        }

                        EditCommentStore.Intent.Confirm -> {
                            onSave()
                        }

                        is EditCommentStore.Intent.OnAdditionalParamChecked -> {
                            toggleCode(intent.code)
                        }

                        is EditCommentStore.Intent.OnCommentChanged -> {
                            dispatch(EditCommentStore.Message.EditComment(intent.comment))
                        }

                        is EditCommentStore.Intent.OnForStockPackerParamChecked -> {
                            handleSetCoordinate(intent)
                        }
                    }
                }

                /**
                 * Thrown errors take the same path as failed load or save results, so the loader
                 * is always turned off before the error label is published.
                 */
                override suspend fun onError(error: Throwable) = processError(error)

                private suspend fun processError(error: Throwable) {
                    dispatch(EditCommentStore.Message.Loader(false))
                    publish(EditCommentStore.Label.ProcessError(error))
                }

                private suspend fun onSave() {
                    val res = getNotificationsEnabledUseCase(Unit)
                    // A failed flag lookup is logged through onCancel and counts as false, so the
                    // save still goes ahead unless the coord_in_app case below applies.
                    val position = when (res) {
                        is Result.Failure -> {
                            logger.onCancel(res.error)
                            false
                        }

                        is Result.Success -> {
                            res.result
                        }
                    }
                    // When the flag is false and the selected packer is coord_in_app, Done is
                    // published and nothing is saved. No loader is shown in that case. For
                    // example, flag false with packer coord_in_app ends here, while flag true with
                    // the same packer continues to the save.
                    if(!position && stateProvider().selectedPackerParam == "coord_in_app") {
                        publish(EditCommentStore.Label.Done)
                        return
                    }
                    dispatch(EditCommentStore.Message.Loader(true))
                    // The state is read again after the loader message, and the selected-parameter
                    // set is turned into a list for the use case parameters.
                    val state = stateProvider()
                    val list = state.selectedAdditionalParams.toList()

                    val res2 = editOrderCommentUseCase(
                        EditOrderCommentUseCase.Params(
                            orderId = state.orderId,
                            comment = state.comment,
                            forStockPacker = state.selectedPackerParam,
                            additional = list
                        )
                    )

                    // A successful save publishes Idle, the same label Dismiss uses. A failure
                    // goes through processError, which also hides the loader.
                    res2.onResultSuspend(
                        {
                            publish(EditCommentStore.Label.Idle)
                        },
                        { processError(it) }
                    )
                }

                private suspend fun initData() {
                    dispatch(EditCommentStore.Message.Loader(true))
                    // The order id must already be in the initial state. A successful load fills
                    // the state, and a failure clears the loader and reports the error.
                    Result.safeResult {
                        getEditOrderUseCase(GetOrderUseCase.Params(stateProvider().orderId))
                    }.onResultSuspend({ submitOrderEdit(it) }, { processError(it) })
                }

                private suspend fun handleSetCoordinate(intent: EditCommentStore.Intent.OnForStockPackerParamChecked) {
                    // Unchecking is ignored, so a packer option can only be replaced and never
                    // cleared. Choosing the option that is already selected dispatches nothing.
                    if(!intent.checked) return
                    if(stateProvider().selectedPackerParam == intent.code) return
                    dispatch(EditCommentStore.Message.UpdatePackerParam(intent.code))
                }

                private suspend fun  toggleCode(code: String){
                    // Toggles membership: with {"a"} selected, code "a" removes it and code "b"
                    // adds it, giving {"a","b"}.
                    if (stateProvider().selectedAdditionalParams.contains(code)) {
                        dispatch(EditCommentStore.Message.RemoveAdditionalParam(code))
                    } else {
                        dispatch(EditCommentStore.Message.AddAdditionalParam(code))
                    }
                }

                private suspend fun submitOrderEdit(orderEdit: OrderEdit) {
                    val props = orderEdit.properties
                    val refs = orderEdit.cartReferences
                    // Falls back to the first available packer reference when none is selected
                    val stockPacker =
                        props.forStockPacker.ifEmpty { refs.forStockPacker.firstOrNull()?.code ?: "" }
                   // A set, so toggleCode checks membership directly and a code given twice is
                   // stored once.
                   val additional = props.additional.toSet()
                    // selectedPackerParam is an empty string when neither the order properties nor
                    // the cart references name a packer.
                    dispatch(
                        EditCommentStore.Message.InitInfo(
                            packerParams = refs.forStockPacker,
                            selectedPackerParam = stockPacker,
                            additionalParams = refs.additional,
                            selectedAdditionalParams = additional,
                            comment = props.comments
                        )
                    )
                }
            }
        }
    }
}
