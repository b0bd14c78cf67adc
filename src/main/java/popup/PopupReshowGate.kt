package popup

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import java.time.LocalDate

/**
 * Clears the shown-popups set once the stored next allowed date has been reached
 * (or when no date has been stored).
 */
class PopupReshowGate(
    private val preferencesRepository: UserPreferences,
) : SyncUseCase<Unit, Unit>() {

	private val nextAllowedDate: LocalDate?
		get() = preferencesRepository.getNextAllowedDate()

	/** True when the stored expiry date has been reached (or was never recorded). */
	private fun isPopupDue(): Boolean {
		// The getter reads preferences on each access, so the null check and the !! read the store
		// twice; a value cleared in between would throw.
		return nextAllowedDate == null || LocalDate.now() >= nextAllowedDate!!
	}

	/** Clears the shown-popups set so popups can be shown again. */
	private fun resetPopupState() {
		preferencesRepository.setShownPopupIds(emptySet())
	}

	override fun run(parameters: Unit) {
		// Runs on every call; when no date is stored the set is cleared each time.
		if (isPopupDue()) {
			resetPopupState()
		}
	}
}
