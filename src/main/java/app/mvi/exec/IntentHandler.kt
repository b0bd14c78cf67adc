/*
 * Suspending handler contract: processes one Intent using a delegation executor.
 */
package app.mvi.exec

interface IntentHandler<Intent : Any, State: Any, Result : Any, Label: Any> {

    suspend fun handle(
        intent: Intent,
        executor: SuspendDelegationExecutor<in Intent, *, State, Result, Label>
    )
}
