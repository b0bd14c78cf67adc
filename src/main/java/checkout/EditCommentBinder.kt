/*
 * Connects the edit-comment store to the checkout view. View events become store intents, and
 * store states become a CheckoutModel. Store labels either become effects pushed on output or make
 * the router exit. DefaultBinder drives these three hooks with the given dispatchers.
 */
package checkout

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.cart.presentation.CartReferenceMapper
import app.navigation2.RootRouter
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class EditCommentBinder(
    store: EditCommentStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val referenceListToUiMapper: CartReferenceMapper,
) : DefaultBinder<EditCommentStore.Intent, EditCommentStore.State, EditCommentStore.Label, CheckoutEvent, CheckoutModel, EditCommentViewImpl>(
    store,
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Effect stream for the hosting screen; handleLabel pushes ShowError and Dismiss here.
     */
    val output = StateSubject<CheckoutEffect>()

    /**
     * Save is enabled when any of the three edited values differs from its origin. For example,
     * changing the comment from null to "x" enables it, and reverting all three values disables it
     * again. A null comment is shown as empty text.
     */
    override fun modelTransformer(): suspend (EditCommentStore.State) -> CheckoutModel = {
        val isSaveEnabled = (it.originSelectedPackerParam != it.selectedPackerParam
                ||it.originSelectedAdditionalParams != it.selectedAdditionalParams
                ||it.originComment != it.comment)
        CheckoutModel(
            packerParams = referenceListToUiMapper(it.packerParams),
            additionalParams = referenceListToUiMapper(it.additionalParams),
            selectedPackerParam = it.selectedPackerParam,
            selectedAdditionalParams = it.selectedAdditionalParams,
            comment = it.comment ?: "",
            isCommentVisible = it.isCommentVisible,
            isSaveEnabled = isSaveEnabled,
            isLoading = it.isLoading,
        )
    }
    /**
     * The when is an expression, so it must cover every CheckoutEvent. A new event therefore needs
     * a branch here. The checked flag is forwarded only for the for-stock packer param.
     */
    override fun eventMapper(): suspend (CheckoutEvent) -> EditCommentStore.Intent = { event ->
        when (event) {
            is CheckoutEvent.OnAdditionalParamChecked -> EditCommentStore.Intent.OnAdditionalParamChecked(event.code)
            is CheckoutEvent.OnCommentChange -> EditCommentStore.Intent.OnCommentChanged(event.comment)
            is CheckoutEvent.OnForStockPackerParamChecked -> EditCommentStore.Intent.OnForStockPackerParamChecked(event.code, event.checked)
            CheckoutEvent.ScreenOpened -> EditCommentStore.Intent.Dismiss
            CheckoutEvent.SaveClicked -> EditCommentStore.Intent.Confirm
        }
    }

    /**
     * Errors are converted through errorHandler before being emitted as effects.
     */
    override fun handleLabel(label: EditCommentStore.Label) {
        when (label) {
            is EditCommentStore.Label.ProcessError -> output.onNext(
                CheckoutEffect.ShowError(
                    errorHandler.toErrorInfo(
                        label.error
                    )
                )
            )

            // Idle leaves the screen through the router rather than through output.
            EditCommentStore.Label.Idle -> resolveRouter().exit()

            EditCommentStore.Label.Done -> output.onNext(CheckoutEffect.Dismiss)
        }
    }

    // Falls back to the root router when no container router was given.
    private fun resolveRouter(): ContainerRouter = containerRouter ?: router
}
