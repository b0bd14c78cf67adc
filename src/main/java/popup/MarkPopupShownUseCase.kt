package popup

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDate

/**
 * Marks a popup as shown and records the next allowed date.
 * Also updates the shown popups list by adding the popup ID.
 * Sets the next allowed date to "tomorrow".
 */
class MarkPopupShownUseCase(
    private val preferencesRepository: UserPreferences,
) : SyncUseCase<MarkPopupShownUseCase.Params, Unit>() {

    data class Params(val popupId: String)

    override fun run(parameters: Params) {
        /**
         * The date is written before the ID, so the gate stays closed until tomorrow even if
         * adding the ID fails.
         */
        preferencesRepository.setNextAllowedDate(LocalDate.now().plusDays(1))
        /**
         * Adding an ID already present leaves the set unchanged.
         */
        preferencesRepository.setShownPopupIds(preferencesRepository.getShownPopupIds() + parameters.popupId)
    }

    private companion object
}
