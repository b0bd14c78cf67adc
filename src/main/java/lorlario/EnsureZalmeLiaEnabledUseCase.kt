package lorlario

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

/**
 *  Use case to check if the feature is enabled in shared preferences and if not, enables it
 */
class EnsureZalmeLiaEnabledUseCase (sharedPreferencesRepository: UserPreferences)
    : SyncUseCase<Unit, Boolean>()
{
    private val repository = sharedPreferencesRepository

    override fun run(parameters: Unit): Boolean {
        var returncode = true
        // Returns true when already enabled and false when it had to enable it now, not whether it
        // is enabled afterwards.
        if (!repository.isZalmeLiaEnabled()) {
            repository.enableZalmeLia()
            returncode = false
        }

        return returncode
    }
}
