/*
 * Three popup use cases share one preferences map: the shown popup ids and the next allowed date.
 * MarkPopupShownUseCase adds an id. PopupReshowGate keeps the set while the stored date is still
 * ahead, and clears it when the date is today or missing.
 */
package popup

import app.usecase.common.preferences
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class PopupReshowTest {

    @Test
    fun shownPopupStaysShownUntilTomorrowThenAllShowAgain() {
        val values = mutableMapOf<String, Any?>("shownPopupIds" to setOf("a"), "nextAllowedDate" to null)
        val prefs = preferences(values)

        // Marking "b" and then running the gate keeps {a, b} and leaves tomorrow as the next
        // allowed date.
        MarkPopupShownUseCase(prefs)(MarkPopupShownUseCase.Params("b"))
        PopupReshowGate(prefs)(Unit)
        assertEquals(setOf("a", "b"), GetShownPopupIdsUseCase(prefs)(Unit))
        assertEquals(LocalDate.now().plusDays(1), values["nextAllowedDate"])

        // Moving the date to today counts as reached, so the next gate run empties the shown set.
        values["nextAllowedDate"] = LocalDate.now()
        PopupReshowGate(prefs)(Unit)
        assertEquals(emptySet<String>(), GetShownPopupIdsUseCase(prefs)(Unit))
    }

    @Test
    fun noStoredDateClearsTheShownSet() {
        val values = mutableMapOf<String, Any?>("shownPopupIds" to setOf("a"), "nextAllowedDate" to null)
        // A null date alone, with no popup marked first, makes the gate clear the set.
        PopupReshowGate(preferences(values))(Unit)
        assertEquals(emptySet<String>(), values["shownPopupIds"])
    }
}
