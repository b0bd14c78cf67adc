package app.deleteaccount

internal class DeleteAccountCoroutine(
    private val executor: DeleteAccountExecutor,
) {
    /**
     * Ignores the Unit result and logs out through the executor.
     */
    suspend fun deleteAccount(result: Unit) {
        executor.logout()
    }
}
