/*
 * Writes the given boolean through setAgreementAccepted, the setter matching the
 * isAgreementAccepted property that ReadBooleanFlagUseCase reads.
 */
package settings

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class SaveBooleanFlagUseCase(private val sharedPreferencesRepository: UserPreferences) : SyncUseCase<Boolean, Unit>() {

    override fun run(parameters: Boolean) {
        sharedPreferencesRepository.setAgreementAccepted(parameters)
    }
}
