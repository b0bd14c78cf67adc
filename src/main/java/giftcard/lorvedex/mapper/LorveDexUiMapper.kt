/*
 * Builds the gift-card send-time screen Model from store state. Loading, timing and text pass
 * through unchanged, and three flags are derived from the timing and whether the text is empty.
 */
package giftcard.lorvedex.mapper

import app.model2.ArrivalTiming
import deliverytime.Model
import fe.Mapper
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore

class LorveDexUiMapper : Mapper<LorveDexStore.State, Model> {
    /**
     * Arguments are positional, so their order must match the Model constructor.
     */
    override fun invoke(state: LorveDexStore.State): Model = with(state) {
        // The three trailing flags are: timing is IN_TIME; timing is IN_TIME with non-empty text;
        // the send time is valid.
        return@with Model(
            state.loading,
            state.sendingTimeType,
            state.dateAndTimeSendingText,
            state.sendingTimeType == ArrivalTiming.IN_TIME,
            state.sendingTimeType == ArrivalTiming.IN_TIME && state.dateAndTimeSendingText.isNotEmpty(),
            state.isValidSendTime()
        )
    }

    /**
     * Any timing other than IMMEDIATELY or IN_TIME is invalid. For example, IN_TIME with empty
     * text gives false, matching the second flag.
     */
    private fun LorveDexStore.State.isValidSendTime(): Boolean =
        when (this.sendingTimeType) {
            ArrivalTiming.IMMEDIATELY -> true
            ArrivalTiming.IN_TIME -> dateAndTimeSendingText.isNotEmpty()
            else -> false
        }
}
