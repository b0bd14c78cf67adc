/*
 * Runs the options screen, with its binder supplied by an injected Provider and wrapped in a
 * ViewModelFactory. Once the view exists, it listens to two streams: effects from the view model
 * and UI labels from the view impl. An auto-renewal result effect becomes a UI label, so both
 * streams reach the same label handler. Labels show a message, open the theme switch dialog, or
 * open a confirmation dialog. Confirming that dialog sends the Close intent back into the store
 * through the view impl, which closes the loop between the store and the screen.
 */
package ru.caldefen.presentation.screen.options

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import databinding.FragmentOptionsBinding
import javax.inject.Provider
import app.dialog2.ConfirmationDialog
import app.options2.OptionsEffect
import javax.inject.Inject
import options.OptionsView.UiLabel
import options.OptionsViewImpl
import app.options2.OptionsBinder as OptionsViewModel
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.options.store.OptionsStore
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.themeswitch.ThemeSwitchDialogFragment
import ui.binding.fragmentViewBinding

class OptionsFragment : Hilt_OptionsFragment<OptionsViewImpl>(LayoutIds.fragment_options) {

    @Inject
    lateinit var binderProvider: Provider<OptionsViewModel>

    override val viewModel: OptionsViewModel by viewModels<OptionsViewModel> {
        ViewModelFactory(binderProvider)
    }

    override val viewImpl by viewProperty { OptionsViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentOptionsBinding::bind)

    companion object {
        fun newInstance() = OptionsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed only after super.onViewCreated, because the view impl builds on the view
        // binding, which needs the created view.
        observeInFragment(viewModel.effects, ::handleEffect)
        observeInFragment(viewImpl.labels, ::handleUiLabel)
    }

    /**
     * The store's outcomes: an auto-renewal result is shown as its label, an error as a message,
     * NavigateBack leaves the screen; the loader is shown from the model's isLoading.
     */
    private fun handleEffect(effect: OptionsEffect) {
        when (effect) {
            is OptionsEffect.ShowAutoRenewalResultMessage ->
                handleUiLabel(UiLabel.ShowAutoRenewal(effect.subscriptionName, effect.isChecked))
            is OptionsEffect.ShowError -> showError(effect.error)
            OptionsEffect.NavigateBack -> router.exit()
            OptionsEffect.ShowLoading -> Unit
        }
    }

    private fun handleUiLabel(uiLabel: UiLabel) {
        when (uiLabel) {
            is UiLabel.ShowAutoRenewal -> showAutoRenewal(uiLabel.title, uiLabel.checked)
            UiLabel.ShowThemeSwitch -> showThemeSwitchDialog()
            is UiLabel.ShowConfirm -> showConfirmDialog()
        }
    }

    /**
     * Only the confirm callback is handled here; any other way of leaving the dialog sends no
     * intent.
     */
    private fun showConfirmDialog() {
        ConfirmationDialog(
            requireContext(), object : ConfirmationDialog.Listener {
                override fun onConfirm() {
                    // The intent goes through viewImpl.dispatch, so it reaches the store the same
                    // way user input does.
                    viewImpl.dispatch(OptionsStore.Intent.Close)
                }
            }
        ).show()
    }

    private fun showAutoRenewal(title: String?, checked: Boolean) {
        // For example, checked with title "Basic" gives auto_renewal_checked formatted with
        // "Basic". Checked with a null title falls back to auto_renewal_checked_empty_name.
        // Unchecked ignores the title and gives auto_renewal_unchecked.
        val result = if (checked) {
            title?.let { getString(ResourceIds.auto_renewal_checked, it) }
                ?: getString(ResourceIds.auto_renewal_checked_empty_name)
        } else {
            getString(ResourceIds.auto_renewal_unchecked)
        }
        setAutoRenewalText(result)
    }

    private fun setAutoRenewalText(text: String) {
        showMessage(text)
    }

    private fun showThemeSwitchDialog() {
        // The dialog goes to childFragmentManager, so it belongs to this fragment rather than to
        // the activity.
        ThemeSwitchDialogFragment.newInstance(ThemeSwitchDialogArgs())
            .showDialog(this@OptionsFragment.childFragmentManager)
    }
}
