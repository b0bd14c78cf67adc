/*
 * Builds a factory for update-dialog store executors that use this builder's injected use cases,
 * dispatchers and mapper. On Start, the executor gets an UpdateMessage from checkAppUpdateUseCase
 * and adds the cached user only when isLoggedInUseCase returns true. It maps the result through
 * UpdateStateMapper and dispatches it to the store. Dismiss only publishes a Closed label and
 * changes no state.
 */
package app.update.dialog

import app.auth.IsFirstLaunchUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.update.UpdateData
import app.update.UpdateMessage
import app.usecase2.GetLocalUserUseCase
import appupdate.CheckAppUpdateUseCase
import ru.caldefen.domain.feature.update.store.UpdateDialogStore
import ru.caldefen.domain.model.user.User
import store2.StoreExecutor

class ComponentBuilder(
    private val dispatchersProvider: AppDispatchers,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val mapper: UpdateStateMapper,
) {

    /**
     * Each call of the returned lambda creates a new UpdateExecutor, so stores do not share one
     * executor instance.
     */
    fun createExecutors(): () -> StoreExecutor<
            UpdateDialogStore.Intent,
            UpdateDialogStore.Action,
            UpdateDialogStore.State,
            UpdateDialogStore.Msg,
            UpdateDialogStore.Label
            > = {
        UpdateExecutor()
    }

    /**
     * Delegation-исполнитель обновлений.
     *
     * Action:
     *  - Start -> загрузка UpdateData (сообщение + опционально пользователь)
     *
     * Intent:
     *  - Dismiss -> Label.Closed
     *
     * Результат загрузки маппится через UpdateStateMapper.toUiState()
     * и отправляется как Msg.UpdateDataFetched.
     */
    private inner class UpdateExecutor :
        SuspendDelegationExecutor<
                UpdateDialogStore.Intent,
                UpdateDialogStore.Action,
                UpdateDialogStore.State,
                UpdateDialogStore.Msg,
                UpdateDialogStore.Label
                >(dispatchersProvider) {

        /**
         * Загрузка данных для диалога обновления:
         * - переданный UpdateMessage
         * - (опционально) User, если пользователь авторизован
         */
        private suspend fun loadUpdateData(updateMessage: UpdateMessage): UpdateData {
            // The login check runs first so the cached user is read only when it returns true;
            // otherwise UpdateData gets the message alone and user takes its default.
            val isLoggedIn = isLoggedInUseCase.execute(Unit)

            if (!isLoggedIn) {
                return UpdateData(updateMessage = updateMessage)
            }

            // The cached user may still be null; that null is passed on, and the mapper turns it
            // into an empty card number.
            val user: User? = getCachedUserUseCase.execute(Unit)

            return UpdateData(
                updateMessage = updateMessage,
                user = user
            )
        }

        // The steps run in order: fetch, enrich, map, dispatch; an exception from any use case
        // ends the chain before dispatch, so no Msg is sent.
        private suspend fun executeLoadUpdateData() {
            val updateMessage = checkAppUpdateUseCase(Unit)
            val updateData = loadUpdateData(updateMessage)
            val msg = mapper.toUiState(updateData)
            dispatch(msg)
        }

        override suspend fun handleIntent(
            intent: UpdateDialogStore.Intent,
            getState: () -> UpdateDialogStore.State
        ) {
            when (intent) {
                UpdateDialogStore.Intent.Dismiss -> {
                    publish(UpdateDialogStore.Label.Closed)
                }
            }
        }

        override suspend fun handleAction(
            action: UpdateDialogStore.Action,
            getState: () -> UpdateDialogStore.State
        ) {
            when (action) {
                // Start is the only Action and triggers the single data load.
                UpdateDialogStore.Action.Start -> executeLoadUpdateData()
            }
        }
    }
}
