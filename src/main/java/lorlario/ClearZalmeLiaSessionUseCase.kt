package lorlario

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

/**
 *  Use case to clear the current scan and go session
 *  This usecase will clear the shared preference variable relating to scan-go
 *  If a session exists and is cleared return Boolean True
 */
class ClearZalmeLiaSessionUseCase (sharedPreferencesRepository: UserPreferences)
    : SyncUseCase<Unit, Boolean>()
{
    private val repository = sharedPreferencesRepository

    override fun run(parameters: Unit): Boolean {
        var returncode = false

        // Returns false when no session is stored, so calling this twice reports true at most
        // once.
        if (repository.hasZalmeLiaSession()) {
            repository.clearZalmeLiaSession()
            returncode = true
        }

        return returncode
    }
}
