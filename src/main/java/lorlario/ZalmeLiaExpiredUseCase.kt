package lorlario

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime

/**
 *  Use case to check if the current Scan and Go session has expired
 *  This usecase is used to check if the current session for scan-and-go has expired
 */
class ZalmeLiaExpiredUseCase (sharedPreferencesRepository: UserPreferences)
    : SyncUseCase<Unit, Boolean>()
{
    private val repository: UserPreferences = sharedPreferencesRepository

    override fun run(parameters: Unit): Boolean {
        // With no stored time the session is reported expired; a time exactly equal to now is not
        // before it, so not expired.
        return repository.getZalmeLiaTime()?.isBefore(LocalDateTime.now()) ?: true
    }
}
