package app.editcomment

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.notifications.ChannelFeatureUseCase
import app.order.edit.EditOrderCommentUseCase
import app.order.edit.GetOrderUseCase
import result.Result
import result.runSuspend
import app.domain.model.OrderEdit
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore
import store2.Store2
import app.sync.AuthCallback

class EditCommentFeature(
    private val getEditOrderUseCase: GetOrderUseCase,
    private val editOrderCommentUseCase: EditOrderCommentUseCase,
    private val dispatchersProvider: ThemeColors,
    private val getNotificationsEnabledUseCase: ChannelFeatureUseCase,
    private val logger: AuthCallback
) {
    companion object;

    fun createExecutorsFactory(): () -> Store2<EditCommentStore.Intent2, EditCommentStore.Action2, EditCommentStore.State, EditCommentStore.Message2, EditCommentStore.Label> {
        // Each call to the factory builds a new executor instance.
        return {
            object :
                SuspendDelegationExecutor<EditCommentStore.Intent2, EditCommentStore.Action2, EditCommentStore.State, EditCommentStore.Message2, EditCommentStore.Label>(
                    dispatchersProvider
                ) {
                override suspend fun executeAction(
                    action: EditCommentStore.Action2,
                    getState: () -> EditCommentStore.State
                ) {
                    when (action) {
                        EditCommentStore.Action2.Start -> {
                            initData()
                        }
                    }
                }

                override suspend fun handleIntent(
                    intent: EditCommentStore.Intent2,
                    getState: () -> EditCommentStore.State
                ) {
                    when (intent) {
                        EditCommentStore.Intent2.Dismiss -> {
                            publish(EditCommentStore.Label.Idle)
                        }

                        EditCommentStore.Intent2.Confirm -> {
                            onSave()
                        }

                        is EditCommentStore.Intent2.AdditionalParamChecked -> {
                            toggleCode(intent.code)
                        }

                        is EditCommentStore.Intent2.CommentChanged -> {
                            dispatch(EditCommentStore.Message2.EditComment(intent.comment))
                        }

                        is EditCommentStore.Intent2.ForStockPackerParamChecked -> {
                            handleSetCoordinate(intent)
                        }
                    }
                }

                /**
                 * Every error path hides the loader before publishing the error label, so an error
                 * never leaves the spinner showing.
                 */
                override suspend fun processError(error: Throwable) {
                    dispatch(EditCommentStore.Message2.LoaderVisibility(false))
                    publish(EditCommentStore.Label.ProcessError(error))
                }

                private suspend fun onSave() {
                    val res = getNotificationsEnabledUseCase.execute(Unit)
                    // A failed notification check is logged and counts as disabled, so it never
                    // blocks saving.
                    val position = when (res) {
                        is Result.Failure -> {
                            logger.onCancel(res.error)
                            false
                        }

                        is Result.PayOrderSuccess -> {
                            res.result
                        }
                    }
                    // When notifications are off, or their check failed, and the packer choice is
                    // "coord_in_app", the dialog closes with Done without saving and without
                    // showing the loader.
                    if(!position && getState().selectedPackerParam == "coord_in_app") {
                        publish(EditCommentStore.Label.Done)
                        return
                    }
                    dispatch(EditCommentStore.Message2.LoaderVisibility(true))
                    // State is read after the loader is shown, so the saved values are those
                    // current at confirm time.
                    val state = getState()
                    // The request gets a list copy of the selected set, in the set's iteration
                    // order.
                    val list = state.selectedAdditionalParams.toList()

                    val res2 = editOrderCommentUseCase.execute(
                        EditOrderCommentUseCase.EditOrderCommentParams(
                            orderId = state.orderId,
                            comment = state.comment,
                            packerParam = state.selectedPackerParam,
                            additionalParams = list
                        )
                    )

                    res2.runSuspend(
                        onSuccess = {
                            publish(EditCommentStore.Label.Idle)
                        },
                        onFailure = ::processError
                    )
                }

                private suspend fun initData() {
                    dispatch(EditCommentStore.Message2.LoaderVisibility(true))
                    // Exceptions thrown by the use case become a Failure here and reach
                    // processError instead of escaping the coroutine.
                    Result.runCatching {
                        getEditOrderUseCase.execute(GetOrderUseCase.GetOrderParams(getState().orderId))
                    }.runSuspend(::submitOrderEdit, ::processError)
                }

                private suspend fun handleSetCoordinate(intent: EditCommentStore.Intent2.ForStockPackerParamChecked) {
                    // The packer parameter is single-choice: unchecking is ignored, so a selection
                    // can only be replaced, never cleared.
                    if(!intent.checked) return
                    // Re-selecting the current code dispatches nothing, which avoids a redundant
                    // state update.
                    if(getState().selectedPackerParam == intent.code) return
                    dispatch(EditCommentStore.Message2.UpdatePackerParam(intent.code))
                }

                private suspend fun  toggleCode(code: String){
                    // Toggle by membership: a checked code is removed, an unchecked one is added.
                    if (getState().selectedAdditionalParams.contains(code)) {
                        dispatch(EditCommentStore.Message2.RemoveAdditionalParam(code))
                    } else {
                        dispatch(EditCommentStore.Message2.AddAdditionalParam(code))
                    }
                }

                private suspend fun submitOrderEdit(orderEdit: OrderEdit) {
                    val props = orderEdit.properties
                    val refs = orderEdit.cartReferences
                    // Falls back to the first available packer reference when none is selected
                    val stockPacker =
                        props.forStockPacker.ifEmpty { refs.forStockPacker.firstOrNull()?.code ?: "" }
                   // Converting to a set drops duplicate codes, so toggleCode removes a code in
                   // one step.
                   val additional = props.additional.toSet()
                    dispatch(
                        EditCommentStore.Message2.InitInfo(
                            forStockPackerParams = refs.forStockPacker,
                            selectedForStockPacker = stockPacker,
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
