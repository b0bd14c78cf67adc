/*
 * Fans each intent or action out to an overridable suspend handler and to every registered
 * delegate, each in its own coroutine on the background dispatcher. The store context arrives
 * through init and is read back with current() by stateProvider, dispatch and publish; the last
 * two switch to the main dispatcher first. Uncaught failures go through DelegationExceptionHandler
 * to handleError, and dispose cancels the shared scope.
 */
package app.mvi.exec

import app.Flow
import app.current
import app.dispatchers2.AppDispatchers
import app.emptyFlow
import app.errors.ErrorReporter
import store2.StoreExecutor
import app.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Базовый исполнитель с поддержкой делегирования намерений [intentDelegates] и действий
 * [actionDelegates] соответствующим обработчикам.
 *
 * @param dispatchersProvider конфигурация диспетчеров корутин.
 * @param intentDelegates обработчики намерений.
 * @param actionDelegates обработчики действий.
 *
 * @see IntentHandler
 * @see ActionHandler
 */
open class SuspendDelegationExecutor<Intent : Any, Action : Any, State : Any, Message : Any, Label : Any>(
    private val dispatchersProvider: AppDispatchers,
    private val intentDelegates: Set<IntentHandler<Intent, State, Message, Label>> = emptySet(),
    private val actionDelegates: Set<ActionHandler<Action, State, Message, Label>> = emptySet(),
) : StoreExecutor<Intent, Action, State, Message, Label> {
    /**
     * Коллбэки для взаимодействия с хранилищем.
     */
    private val callbacks: Flow<StoreExecutor.ExecutorContext<State, Message, Label>> = emptyFlow()

    /**
     * Текущее состояние стора.
     */
    val stateProvider: () -> State = { callbacks.current().state }

    /**
     * Обработчик исключений.
     */
    private val exceptionHandler = DelegationExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Скоуп корутин для контроля жизненного цикла.
     */
    val scope = CoroutineScope(
        SupervisorJob() +
            dispatchersProvider.background() +
            exceptionHandler
    )

    /**
     * Опубликовать [label] хранилища.
     */
    suspend fun publish(label: Label) =
        withContext(dispatchersProvider.main()) { callbacks.current().publish(label) }

    /**
     * Once the scope is cancelled, coroutines launched into it start cancelled, so intents and
     * actions sent afterwards are not handled.
     */
    override fun dispose() = scope.cancel()

    override fun init(callbacks: StoreExecutor.ExecutorContext<State, Message, Label>) {
        // Stores the context that stateProvider, dispatch and publish later read with current().
        this.callbacks.update(callbacks)
    }

    /**
     * Обработать [intent].
     */
    override fun executeIntent(intent: Intent) {
        // The own handler and each delegate run as sibling coroutines with no guaranteed order;
        // under the SupervisorJob one failure does not cancel the others.
        scope.launch { handleIntent(intent, stateProvider) }
        // With an empty delegate set only handleIntent is launched.
        intentDelegates.forEach {
            scope.launch { it.handle(intent, this@SuspendDelegationExecutor) }
        }
    }

    /**
     * Обработать [action].
     */
    override fun executeAction(action: Action) {
        // Same fan-out as executeIntent: handleAction plus one coroutine per action delegate.
        scope.launch { handleAction(action, stateProvider) }
        actionDelegates.forEach {
            scope.launch { it.handle(action, this@SuspendDelegationExecutor) }
        }
    }

    /**
     * Обработать [throwable].
     */
    protected open fun handleError(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }

    /**
     * Отправить [message] в стор.
     */
    suspend fun dispatch(message: Message) =
        withContext(dispatchersProvider.main()) { callbacks.current().dispatch(message) }

    /**
     * Default no-op; getState reads the current store state on each call rather than a snapshot.
     */
    protected open suspend fun handleAction(action: Action, getState: () -> State) {}
    protected open suspend fun handleIntent(intent: Intent, getState: () -> State) {}
    protected open suspend fun onError(error: Throwable) = handleError(error)

    /**
     * Registered under the CoroutineExceptionHandler key, so uncaught exceptions from coroutines
     * launched in scope reach the executor's handleError.
     */
    private class DelegationExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val executor: SuspendDelegationExecutor<*, *, *, *, *>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            executor.handleError(exception)
        }
    }
}
