/*
 * Hosts a screen that opens date and time pickers on commands from its view model and sends the
 * picked values back through the view implementation. The view model is built from an injected
 * provider, and onViewCreated subscribes handleUiLabel to its uiModelSubject, so commands are
 * handled only once the view exists. Picker results go to viewImpl's onDateSelected and
 * onTimeSelected.
 */
package ru.caldefen.presentation.screen.giftcard.lorvedex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.PaymentDateBinding as FragmentLorveDexBinding
import app.dialogs.TimePickerDialog
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.navigation2.DismissCheck
import dagger.hilt.android.AndroidEntryPoint
import deliverytime.LorveDexEvent
import deliverytime.PickerCommand
import deliverytime.DeliveryTimeViewHolder as LorveDexViewImpl
import deliverytime.LorveDexBinder as LorveDexViewState
import javax.inject.Provider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class LorveDexFragment : Hilt_LorveDexFragment<LorveDexViewImpl>(LayoutIds.fragment_card_sending),
    DismissCheck {

    companion object {
        fun create(): LorveDexFragment = LorveDexFragment()
    }

    @Inject
    lateinit var binderProvider: Provider<LorveDexViewState>

    /**
     * Built lazily through a factory wrapping binderProvider, so it must not be read before Hilt
     * has injected that provider.
     */
    override val viewModel: LorveDexViewState by viewModels { ViewModelFactory(binderProvider) }

    override val viewImpl: LorveDexViewImpl by viewProperty {
        LorveDexViewImpl(::binding)
    }

    private val binding: FragmentLorveDexBinding by fragmentViewBinding(FragmentLorveDexBinding::bind)

    /**
     * The when covers each command the screen reacts to; a new PickerCommand subtype needs a
     * branch here.
     */
    private fun handleUiLabel(command: PickerCommand) {
        when (command) {
            is PickerCommand.OpenTimePicker -> showTimePicker(command.selectedDate)
            is PickerCommand.OpenDatePicker -> showDatePicker(command.selectedDate)
            is PickerCommand.ShowError -> showError(command.error)
        }
    }

    /**
     * Limits choices to today through two years ahead; a selectedDate before now starts the picker
     * at today instead, so the initial date is never below minDate.
     */
    private fun showDatePicker(selectedDate: Date) {
        val today = Calendar.getInstance()
        val twoYearsAfter = Calendar.getInstance().also {
            it.add(Calendar.YEAR, 2)
        }
        val selected = Calendar.getInstance().also { it.time = selectedDate }
        val initialDate = if (selected.after(today)) selectedDate else today.time
        app.dialogs.DatePickerDialog(
            context = requireContext(),
            isCancelableDialog = false,
            dateSelectedListener = viewImpl::onDateSelected,
            title = getString(ResourceIds.gift_card_date_title),
            initialDate = initialDate,
            minDate = today.time,
            maxDate = twoYearsAfter.time,
        ).show()
    }

    /**
     * The validator writes the picked hour and minute into the captured cal, whose day comes from
     * selectedDate, so on a later day every time passes. With seconds forced to 1 against now at 0
     * seconds, picking the current minute still passes: 14:30 at 14:30:45 compares 14:30:01 with
     * 14:30:00, while 14:29 fails.
     */
    private fun showTimePicker(selectedDate: Date) {
        val cal = Calendar.getInstance().apply { time = selectedDate }
        val hoursOfDay = cal.get(Calendar.HOUR_OF_DAY)
        val minutes = cal.get(Calendar.MINUTE)
        // Accepts only a time on the selected day that is later than the current minute
        val isValidTime = { hour: Int, minute: Int ->
            val other = Calendar.getInstance()
            other.set(Calendar.SECOND, 0)
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, 1)
            cal.after(other)
        }
        TimePickerDialog(
            context = requireContext(),
            isCancelableDialog = false,
            onSaveListener = viewImpl::onTimeSelected,
            setTimeParams = TimePickerDialog.SetTimeParams(hoursOfDay, minutes),
            title = getString(ResourceIds.gift_card_time_title),
            errorMessage = getString(ResourceIds.card_sending_time_is_over),
            timeValidator = isValidTime
        ).show()
    }

    /**
     * Always allows dismissal, but first asks the view to clear the chosen date.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(LorveDexEvent.OnClearDateClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Commands from the view model arrive here for the fragment's lifetime.
        observeInFragment(viewModel.uiModelSubject, ::handleUiLabel)
    }

}
