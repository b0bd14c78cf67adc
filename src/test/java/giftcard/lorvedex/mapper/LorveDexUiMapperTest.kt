/*
 * Maps LorveDexStore.State to the gift card timing step's view flags: date field and clear button
 * visibility, loading, and whether Next is enabled. Each case builds a State with only the fields
 * it needs.
 */
package giftcard.lorvedex.mapper

import app.model2.ArrivalTiming
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore

class LorveDexUiMapperTest {

    private val mapper = LorveDexUiMapper()

    @Test
    fun sendingAtATimeNeedsTheDateBeforeGoingOn() {
        // IN_TIME with no date text: the date field shows, but the clear button stays hidden and
        // Next stays disabled.
        val empty = mapper(LorveDexStore.State(sendingTimeType = ArrivalTiming.IN_TIME))
        assertEquals(listOf(true, false, false), listOf(empty.isDateAndTimeEditTextVisible, empty.isDateAndTimeClearButtonVisible, empty.isNextButtonEnabled))

        // Filling dateAndTimeSendingText turns on both the clear button and Next.
        val filled = mapper(LorveDexStore.State(sendingTimeType = ArrivalTiming.IN_TIME, dateAndTimeSendingText = "14.12 12:00"))
        assertEquals(listOf(true, true, true), listOf(filled.isDateAndTimeEditTextVisible, filled.isDateAndTimeClearButtonVisible, filled.isNextButtonEnabled))
    }

    @Test
    fun sendingNowGoesOnAndNoChoiceDoesNot() {
        // IMMEDIATELY hides the date field and enables Next even while loading, and loading passes
        // through to isLoading.
        val now = mapper(LorveDexStore.State(loading = true, sendingTimeType = ArrivalTiming.IMMEDIATELY))
        assertEquals(listOf(true, false, true), listOf(now.isLoading, now.isDateAndTimeEditTextVisible, now.isNextButtonEnabled))

        // A default State with no timing chosen leaves Next disabled.
        assertEquals(false, mapper(LorveDexStore.State()).isNextButtonEnabled)
    }
}
