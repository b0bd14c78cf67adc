package checkout

import app.dispatchers2.ThemeColors
import errors.ErrorHandler
import app.cart.presentation.CartReferenceMapper
import app.navigation2.RootRouter
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Turns CheckoutEvent into store intents, store state into CheckoutModel, and store labels into
 * view effects or navigation.
 */
class EditCommentBinder(
    store: EditCommentStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val referenceListToUiMapper: CartReferenceMapper,
) : DefaultBinder<EditCommentStore.Intent, EditCommentStore.State, EditCommentStore.Label, CheckoutEvent, CheckoutModel, Any>(
    store,
    dispatcherProvider = dispatchersProvider
) {

    /**
     * Effects for the view to consume: shown errors and dismissal.
     */
    val output = StateSubject<CheckoutEffect>()

    /**
     * Save is enabled while any of the packer param, additional params or comment differs from its
     * origin value, so undoing every edit disables it again.
     */
    override val modelTransformer: suspend (EditCommentStore.State) -> CheckoutModel = {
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
    override val eventMapper: suspend (CheckoutEvent) -> EditCommentStore.Intent = { event ->
        when (event) {
            is CheckoutEvent.AdditionalParamChecked -> EditCommentStore.Intent.AdditionalParamChecked(event.code)
            is CheckoutEvent.CommentChanged -> EditCommentStore.Intent.CommentChanged(event.comment)
            is CheckoutEvent.StockPackerParamChecked -> EditCommentStore.Intent.ForStockPackerParamChecked(event.code, event.isChecked)
            CheckoutEvent.ScreenOpened -> EditCommentStore.Intent.Dismiss
            CheckoutEvent.SaveClicked -> EditCommentStore.Intent.Confirm
        }
    }

    /**
     * Only Idle closes a screen here; Done is left to the view as a Dismiss effect.
     */
    override fun handleLabel(label: EditCommentStore.Label) {
        when (label) {
            is EditCommentStore.Label.ProcessError -> output.onNext(
                CheckoutEffect.ShowError(
                    errorHandler.handle(
                        label.error
                    )
                )
            )

            // Closes the container router when one was given, otherwise the root router.
            EditCommentStore.Label.Idle -> resolveRouter().close()

            EditCommentStore.Label.Done -> output.onNext(CheckoutEffect.Dismiss)
        }
    }

    // Falls back to the root router when no container router was given.
    private fun resolveRouter(): ContainerRouter = containerRouter ?: router
}
