/*
 * Fetches a DraviToModel from the user profile service in a parameterless result use case,
 * returning the service's result, which may be null.
 */
package app.qrcode2

import app.api2.UserProfileService
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.dravito.DraviToModel
import kotlinx.coroutines.CoroutineDispatcher

class DraviToUseCase(
    private val userRemoteSource: UserProfileService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, DraviToModel?>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): DraviToModel? {
        return userRemoteSource.getDraviTo()
    }
}
