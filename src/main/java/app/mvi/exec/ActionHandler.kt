/*
 * Suspending handler contract: processes one Action using a delegation executor.
 */
package app.mvi.exec

interface ActionHandler<Action : Any, State: Any, Result : Any, Label: Any> {

    suspend fun handle(
        action: Action,
        executor: SuspendDelegationExecutor<*, in Action, State, Result, Label>,
    )
}
