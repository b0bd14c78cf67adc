/*
 * Lists the user actions the delivery-time view can raise. LorveDexBinder maps each one to exactly
 * one store ViewAction.
 */
package deliverytime

import app.model2.ArrivalTiming
import java.util.Date

sealed class LorveDexEvent {

    object OnResetTimeClicked : LorveDexEvent()

    object OnClearDateClicked : LorveDexEvent()
    data class OpenTimePicker(val selectedDate: Date) : LorveDexEvent()
    data class OpenDatePicker(val selectedDate: Date) : LorveDexEvent()

    /**
     * A null time is forwarded unchanged into DateAndTimeUpdate.
     */
    data class OnDateAndTimeUpdated(val time: Long?) : LorveDexEvent()

    data class OnSendingTimeTypeItemClicked(val type: ArrivalTiming) : LorveDexEvent()
}
