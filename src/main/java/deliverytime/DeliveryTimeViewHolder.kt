package deliverytime

import androidx.core.view.isVisible
import app.binding.PaymentDateBinding
import app.di2.ResourceIds
import app.di2.ViewIds
import app.model2.ArrivalTiming
import java.util.Calendar
import java.util.Date
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

class DeliveryTimeViewHolder(
    binding: () -> PaymentDateBinding
) : BaseMviView<PaymentDateBinding, DeliveryTimeState, DeliveryTimeEvent>(binding), MviView {

    /**
     * Shared by both pickers: onDateSelected sets the day, then onTimeSelected sets hour and
     * minute on that same day.
     */
    private val calendar = Calendar.getInstance()

    init {
        val currentBinding = binding()

        currentBinding.toolbar.closeButton.setOnClickListener {
            emitEvent(DeliveryTimeEvent.DismissClicked)
        }

        currentBinding.nextButton.setOnClickListener {
            emitEvent(DeliveryTimeEvent.OpenDatePickerClicked)
        }

        currentBinding.immediateRadio.setOnClickListener {
            emitEvent(DeliveryTimeEvent.ArrivalSelected(ArrivalTiming.IMMEDIATELY))
        }

        currentBinding.specificTimeRadio.setOnClickListener {
            emitEvent(DeliveryTimeEvent.ArrivalSelected(ArrivalTiming.IN_TIME))
        }

        currentBinding.ivDateClear.setOnClickListener {
            emitEvent(DeliveryTimeEvent.TimeSelected(null))
        }

        currentBinding.etDate.setOnClickListener {
            // Sends the calendar's current value, which starts as the moment this view was
            // created.
            emitEvent(DeliveryTimeEvent.ConfirmDate(calendar.time))
        }

        currentBinding.toolbar.titleText.setText(ResourceIds.gift_card_tool_bar_title)
    }

    override fun renderModel(binding: PaymentDateBinding, model: DeliveryTimeState) = with(binding) {
        clLoading.root.isVisible = model.isLoading

        // Any other value leaves the radio group's checked state unchanged.
        when (model.arrivalTiming) {
            ArrivalTiming.IMMEDIATELY -> paymentGroup.check(ViewIds.rbImmediatelyAfterPayment)
            ArrivalTiming.IN_TIME -> paymentGroup.check(ViewIds.rbAtSpecificTime)
            ArrivalTiming.NONE -> paymentGroup.clearCheck()
            else -> Unit
        }

        etDate.setTextIfChanged(model.dateText)

        ilDate.isVisible = model.isDateVisible
        ivDateClear.isVisible = model.isDateClearVisible

        nextButton.isEnabled = model.isNextEnabled
    }

    fun onTimeSelected(hour: Int, minute: Int) {
        // The current moment with seconds zeroed, compared against the chosen time.
        val currentDate = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // One second past the chosen minute, so the current minute still counts as later than now
        calendar.set(Calendar.SECOND, 1)

        if (calendar.after(currentDate)) {
            // Removes the extra second again, so a choice of 14:30 is sent as 14:30:00, not
            // 14:30:01.
            val millis = calendar.timeInMillis - 1_000

            emitEvent(DeliveryTimeEvent.TimeSelected(millis))
        } else {
            // A time not after now is not emitted as a time; the calendar's date is re-sent
            // instead.
            emitEvent(DeliveryTimeEvent.DateSelected(calendar.time))
        }
    }

    fun onDateSelected(date: Date) {
        calendar.time = date
        emitEvent(DeliveryTimeEvent.DateSelected(calendar.time))
    }

    companion object
}
