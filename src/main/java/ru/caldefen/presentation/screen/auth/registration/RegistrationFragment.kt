/*
 * Hosts the sign-up form. The binder is built from a component carrying the args that newInstance
 * stored, and a CardRegistrationView is bound to each new view. The binder's SignupAction values
 * become snackbars, keyboard and focus changes, the gender dropdown and the birth-date picker. The
 * two pickers return their results differently: the gender goes to the form as an OnGenderChanged
 * event and is also written into the field, while the date goes through setSelectedDate on the
 * view.
 */
package ru.caldefen.presentation.screen.auth.registration

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.RegisterBinding
import app.di2.LayoutIds
import app.signup.BinderProvider
import app.signup.Builder as ComponentBuilder
import app.signup.CardRegistrationView
import app.signup.OnboardingEvent
import app.signup.RegistrationBinder
import app.signup.SignupAction
import app.ui.getInitialArgs
import app.ui.hideKeyboard
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.view.GenderPopup
import ui.binding.fragmentViewBinding

/**
 * Registration form of the sign-in flow; the binder's one-off actions arrive through its
 * intentRelay.
 */
@AndroidEntryPoint
class RegistrationFragment : Hilt_RegistrationFragment<CardRegistrationView>(LayoutIds.fragment_registration) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel: RegistrationBinder by ViewModelLazy(
        RegistrationBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder.withArgs(getInitialArgs<RegistrationArgs>()).build()
            ViewModelFactory(EntryPoints.get(component, BinderProvider::class.java).binderSource())
        }
    )

    override val viewImpl: CardRegistrationView by viewProperty { CardRegistrationView(::binding) }

    private val binding: RegisterBinding by fragmentViewBinding(RegisterBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.intentRelay, ::handleAction)
    }

    /**
     * A null message or error message shows nothing, and actions not listed here fall into else
     * and are ignored.
     */
    private fun handleAction(action: SignupAction) {
        when (action) {
            is SignupAction.ShowError -> showError(action.error)
            is SignupAction.ShowMessage -> action.message?.let { showMessage(it) }
            is SignupAction.ShowPromoNotValid -> action.errorMessage?.let { showMessage(it) }
            is SignupAction.SetSmsCode -> viewImpl.setSmsCode(binding, action.smsCode)
            is SignupAction.OnBirthClicked -> showBirthDatePicker(action.selectedDate)
            SignupAction.Idle -> requireView().hideKeyboard()
            // Clearing focus drops the cursor from whichever field holds it; with no focused view,
            // nothing happens.
            SignupAction.Refresh -> requireView().findFocus()?.clearFocus()
            // Submit opens the gender dropdown rather than sending the form.
            SignupAction.Submit -> showGenderDropdown()
            else -> Unit
        }
    }

    /** The genders drop down under the gender field; the picked one goes to the form. */
    private fun showGenderDropdown() {
        // With zero offsets the popup opens with its top-left corner at the bottom-left of the
        // gender field.
        GenderPopup()
            .createGenderPopup(activity = requireActivity()) { selected ->
                viewImpl.emitEvent(OnboardingEvent.OnGenderChanged(selected))
                binding.genderEdit.setText(selected)
            }
            .showAsDropDown(binding.genderEdit, 0, 0)
    }

    /** Opens on the given date; the picked day goes back to the form. */
    private fun showBirthDatePicker(date: Date) {
        // Only the year, month and day of the given date are read to open the picker.
        val cal = Calendar.getInstance().apply { time = date }
        // The month is zero-based both in Calendar and in the callback, so it passes through
        // unchanged: March arrives as 2, and set(year, 2, day) is March again. The new Calendar
        // starts from the current moment, so the returned Date keeps the current time of day.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            viewImpl.setSelectedDate(Calendar.getInstance().apply { set(year, month, day) }.time)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        /**
         * The stored args are read back when the binder's component is built.
         */
        fun newInstance(args: RegistrationArgs): RegistrationFragment = RegistrationFragment().setInitialArgs(args)
    }
}
