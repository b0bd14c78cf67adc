/*
 * Connects the create-list store to its view: view actions become store actions, store state
 * becomes a Model through the injected mapper, and one-off store effects become either UI effects
 * pushed to uiModels or router calls. Every navigation and result call goes through the router
 * that resolveRouter picks. Both reset and creation send a true result under the helper's key.
 * Reset then exits, while creation opens the new list's detail screen.
 */
package app.brarotix.create

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.purchaselist.CreateBraroTixStateMapper
import app.navigation2.RootRouter
import app.purchases.detail.toScreen
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class CreateBraroTixBinder(
    store: CreateBraroTixStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val stateToUiModelMapper: CreateBraroTixStateMapper,
    private val resultHelper: CreateBraroTixResultHelper,
) : DefaultBinder<
        CreateBraroTixStore.Action2,
        CreateBraroTixStore.State,
        CreateBraroTixStore.Effect,
        CreateBraroTixAction,
        Model,
        CreateBraroTixView
        >(store, dispatchersProvider) {

    // Receives one-off view effects from handleLabel: error info for display, or the idle signal
    // after a retry.
    val uiModels: StateSubject<CreateBraroTixEffect> = StateSubject()

    override fun modelTransformer(): suspend (CreateBraroTixStore.State) -> Model =
        { stateToUiModelMapper.invoke(it) }

    override fun eventMapper(): suspend (CreateBraroTixAction) -> CreateBraroTixStore.Action2 =
        {
            when (it) {
                is CreateBraroTixAction.OnCreateNewPurchaseList ->
                    CreateBraroTixStore.Action2.OnCreateNewPurchaseList(it.newListName)
                // A close from the view is sent to the store as a dismiss, not as a back action.
                CreateBraroTixAction.CloseAction -> CreateBraroTixStore.Action2.DismissAction
                // An empty name is not sent to the store as a create request. It is sent as a back
                // action instead.
                CreateBraroTixAction.EmptyNameAction -> CreateBraroTixStore.Action2.BackAction
            }
        }

    // Uses the container router when one is provided, otherwise the root router.
    private fun resolveRouter() = containerRouter ?: router

    override fun handleLabel(label: CreateBraroTixStore.Effect) {
        when (label) {
            is CreateBraroTixStore.Effect.ProcessError -> {
                // The error handler converts the raw error first, so the view receives the
                // handler's error info rather than the error itself.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                uiModels.onNext(CreateBraroTixEffect.ShowError(errorInfo))
            }
            // A retry only resets the view to idle; no routing happens.
            CreateBraroTixStore.Effect.RetryEffect -> {
                uiModels.onNext(CreateBraroTixEffect.IdleEffect)
            }
            CreateBraroTixStore.Effect.CloseEffect -> {
                resolveRouter().exit()
            }
            // The result is sent before exit() is called, so the caller receives the same true
            // result it gets after a creation.
            CreateBraroTixStore.Effect.ResetEffect -> with(resolveRouter()) {
                sendResult(resultHelper.getResultKey(), resultHelper.createResult(true))
                exit()
            }
            is CreateBraroTixStore.Effect.NewPurchaseList -> with(resolveRouter()) {
                sendResult(resultHelper.getResultKey(), resultHelper.createResult(true))
                navigateTo(
                    toScreen(
                        PurchasesListDetailsArgs(
                            listId = label.listId
                        )
                    )
                )
            }
        }
    }
}
