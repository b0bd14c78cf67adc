/*
 * Hosts the personal-data screen: Hilt injects a provider of PersonalDataBinder, and ViewModelLazy
 * wraps it in a ViewModelFactory so the binder lives in this fragment's viewModelStore. Once the
 * view exists, the fragment observes the binder's outputs and routes each UiLabel to an action:
 * show an error, open the email verification dialog, show a taken-email message, or open the
 * gender popup.
 */
package ru.caldefen.presentation.screen.personaldata

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.binding.EmailVerifyBinding as FragmentPersonalDataBinding
import app.personaldata.GetCachedGiftCardDataUseCase as UiLabel
import app.personaldata.PersonalDataBinder
import app.personaldata.PersonalDataDelegate as PersonalDataViewImpl
import app.personaldata.PersonalDataEvent
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment
import ru.caldefen.presentation.view.GenderPopup
import ui.binding.fragmentViewBinding
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class PersonalDataFragment: Hilt_PersonalDataFragment<PersonalDataViewImpl>(LayoutIds.fragment_personal_data) {

    @Inject
    lateinit var binderProvider: Provider<PersonalDataBinder>

    /**
     * The factory lambda reads binderProvider only when viewModel is first used, so that use must
     * come after injection has set the lateinit field, or it throws.
     */
    override val viewModel: PersonalDataBinder by ViewModelLazy(
        PersonalDataBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    /**
     * The binding is passed as a property reference, so the delegate reads the current binding on
     * each call instead of one captured at construction.
     */
    override val viewImpl: PersonalDataViewImpl by viewProperty { PersonalDataViewImpl(binding = ::binding) }

    private val binding: FragmentPersonalDataBinding by fragmentViewBinding(FragmentPersonalDataBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view must be created before observation starts, because the labels act on the
        // binding.
        observeInFragment(viewModel.outputs, ::handleUiLabel)
    }

    companion object {
        fun create() = PersonalDataFragment()
    }

    private fun handleUiLabel(uiLabel: UiLabel) {
        when (uiLabel) {
            is UiLabel.ShowError              -> showError(uiLabel.error)
            is UiLabel.ShowEmailVerifyDialog  -> showEmailVerifyDialog(uiLabel.email)
            is UiLabel.ShowEmailTakenSnackbar -> showEmailTakenError(uiLabel.message)
            UiLabel.NavigateNext              -> showGenderDropdown()
        }
    }

    private fun showEmailTakenError(message: String?) {
        // A null message falls back to the error_email_taken string resource.
        val errorMessage = message ?: getString(ResourceIds.error_email_taken)
        showMessage(errorMessage)
    }

    private fun showEmailVerifyDialog(email: String) {
        // Showing the dialog on childFragmentManager ties it to this fragment rather than to the
        // activity.
        EmailVerifyDialogFragment.newInstance(EmailVerifyDialogArgs(email))
            .showDialog(childFragmentManager)
    }

    private fun showGenderDropdown() {
        GenderPopup()
            .createGenderPopup(activity = requireActivity()) { selected ->
                viewImpl.emitEvent(PersonalDataEvent.OnGenderChanged(selected))
                binding.etGender.setText(selected)
            }
            .showAsDropDown(binding.etGender, 0, 0)
    }
}
