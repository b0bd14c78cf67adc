package app.domain.base

/**
 * Executes business logic synchronously and returns its result.
 */
abstract class SyncUseCase<in P, out R> {
    /**
     * No dispatcher switch: run executes on the calling thread, so callers must not invoke
     * blocking work from the main thread.
     */
    operator fun invoke(parameters: P): R {
        return run(parameters)
    }

    @Throws(RuntimeException::class)
    protected abstract fun run(parameters: P): R
}
