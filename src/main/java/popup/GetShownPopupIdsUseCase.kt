/*
 * Returns the set of popup IDs recorded as shown in user preferences, with no extra filtering.
 */
package popup

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetShownPopupIdsUseCase(
    private val preferencesRepository: UserPreferences
) : SyncUseCase<Unit, Set<String>>() {
    override fun run(parameters: Unit): Set<String> =
        preferencesRepository.getShownPopupIds()
}
