/*
 * Binds a delivery-time choice screen. Init turns clicks on the back icon, next button, both
 * radios, the clear button and the date field into LorveDexEvent emissions, and renderModel copies
 * each Model onto the views. One shared Calendar carries the picked date between pickers.
 * onDateSelected stores the date and asks for the time picker. onTimeSelected then adds hour and
 * minute, and either emits the moment or reopens the time picker.
 */
package deliverytime

import androidx.core.view.isVisible
import app.binding.PaymentDateBinding
import app.di2.ResourceIds
import app.di2.ViewIds
import app.model2.ArrivalTiming
import java.util.Calendar
import java.util.Date
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

class DeliveryTimeViewHolder(
    binding: () -> PaymentDateBinding
) : BaseMviView<PaymentDateBinding, Model, LorveDexEvent>(binding) {

    /**
     * Starts at construction time and gives the date picker its starting date, which becomes the
     * last chosen date once onDateSelected has run.
     */
    private val calendar = Calendar.getInstance()

    init {
        val currentBinding = binding()

        currentBinding.toolbar.backIcon.setOnClickListener {
            emitEvent(LorveDexEvent.OnClearDateClicked)
        }

        currentBinding.nextButton.setOnClickListener {
            emitEvent(LorveDexEvent.OnResetTimeClicked)
        }

        currentBinding.immediateRadio.setOnClickListener {
            emitEvent(LorveDexEvent.OnSendingTimeTypeItemClicked(ArrivalTiming.IMMEDIATELY))
        }

        currentBinding.specificTimeRadio.setOnClickListener {
            emitEvent(LorveDexEvent.OnSendingTimeTypeItemClicked(ArrivalTiming.IN_TIME))
        }

        currentBinding.dateClearButton.setOnClickListener {
            emitEvent(LorveDexEvent.OnDateAndTimeUpdated(null))
        }

        currentBinding.dateInput.setOnClickListener {
            emitEvent(LorveDexEvent.OpenDatePicker(calendar.time))
        }

        currentBinding.toolbar.title.setText(ResourceIds.gift_card_tool_bar_title)
    }

    override fun renderModel(binding: PaymentDateBinding, model: Model) = with(binding) {
        loadingLayout.root.isVisible = model.isLoading

        // NONE clears the group, so neither radio shows as selected.
        when (model.sendingTimeType) {
            ArrivalTiming.IMMEDIATELY -> paymentGroup.check(ViewIds.rbImmediatelyAfterPayment)
            ArrivalTiming.IN_TIME -> paymentGroup.check(ViewIds.rbAtSpecificTime)
            ArrivalTiming.NONE -> paymentGroup.clearCheck()
        }

        dateInput.setTextIfChanged(model.dateAndTimeSendingText)

        dateLayout.isVisible = model.isDateAndTimeEditTextVisible
        dateClearButton.isVisible = model.isDateAndTimeClearButtonVisible

        nextButton.isEnabled = model.isNextButtonEnabled
    }

    fun onTimeSelected(hour: Int, minute: Int) {
        val currentDate = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // One second past the chosen minute, so the current minute still counts as later than now
        calendar.set(Calendar.SECOND, 1)

        // Example: now 14:30:45 gives currentDate 14:30:00, and picking 14:30 today gives
        // 14:30:01, which is after it, so it is accepted. Picking 14:29 gives 14:29:01, which is
        // before it, so the time picker reopens.
        if (calendar.after(currentDate)) {
            // Takes back the extra second, so the emitted value falls on second zero of the chosen
            // minute; milliseconds stay as the calendar holds them.
            val millis = calendar.timeInMillis - 1_000

            emitEvent(LorveDexEvent.OnDateAndTimeUpdated(millis))
        } else {
            emitEvent(LorveDexEvent.OpenTimePicker(calendar.time))
        }
    }

    /**
     * Replaces the whole calendar value, so the hour and minute carried by the date stay in place
     * until onTimeSelected overwrites them.
     */
    fun onDateSelected(date: Date) {
        calendar.time = date
        emitEvent(LorveDexEvent.OpenTimePicker(calendar.time))
    }

    companion object
}
