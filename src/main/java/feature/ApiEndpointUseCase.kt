/*
 * Appends a path segment to the log base URL.
 */
package feature

import app.domain.base.SyncUseCase
import app.environment.ServerEnvironmentSelector

class ApiEndpointUseCase(
    private val apiEndPointsProvider: ServerEnvironmentSelector
) : SyncUseCase<String, String>() {
    /**
     * Trailing slashes are trimmed first, so a base of base// with parameter a gives base/a/.
     */
    override fun run(parameters: String): String =
        "${apiEndPointsProvider.getLogUrl().trimEnd('/')}/$parameters/"
}
