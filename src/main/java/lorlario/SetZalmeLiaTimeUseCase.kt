/*
 * Stores the session time in user preferences: run hands the Params to saveTime, which writes the
 * given LocalDateTime, null included, with no check or conversion.
 */
package lorlario

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime

/**
 * Use case to set the expiration time for the scan-go session
 */
class SetZalmeLiaTimeUseCase (sharedPreferencesRepository: UserPreferences) : SyncUseCase<SetZalmeLiaTimeUseCase.Params, Unit>()
{
    private val sharedPreferences = sharedPreferencesRepository

    override fun run(parameters: Params) = saveTime(parameters)

    protected fun saveTime(parameters: Params)  {
        sharedPreferences.setZalmeLiaTime(parameters.localDateTime)
    }

    data class Params(val localDateTime: LocalDateTime?)
}
