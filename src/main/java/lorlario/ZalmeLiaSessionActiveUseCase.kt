package lorlario

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDateTime

/**
 * Use case to check if the current scan and go session is active
 */
class ZalmeLiaSessionActiveUseCase (sharedPreferencesRepository: UserPreferences) : SyncUseCase<Unit, Boolean>()
{
    private val repository = sharedPreferencesRepository

    override fun run(parameters: Unit): Boolean {
        val zalmeLiaTime = repository.getZalmeLiaTime()
        // A missing time counts as expired, so a session with no stored time is never active; the
        // time is read a second time here.
        val isSessionExpired = repository.getZalmeLiaTime()?.isBefore(LocalDateTime.now()) ?: true
        return zalmeLiaTime != null && !isSessionExpired
    }
}
