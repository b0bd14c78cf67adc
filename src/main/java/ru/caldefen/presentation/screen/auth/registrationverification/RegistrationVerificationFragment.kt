/*
 * Shows the registration verification screen and turns the store's UI labels into an error message
 * or a blocking dialog. The view model is built lazily: the initial arguments go into the injected
 * component builder, the built component is read through the ComponentProvider entry point, and
 * the result is wrapped in a ViewModelFactory. Once the view exists, each ScreenModel from
 * viewModel.modelSubject goes to handleUiLabel. The dialog buttons send RegistrationAction events
 * back through viewImpl. The last dialog shown is kept so it can be dismissed when the view is
 * destroyed.
 */
package ru.caldefen.presentation.screen.auth.registrationverification

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.registration.ui.Builder as ComponentBuilder
import app.registration.ui.ComponentProvider
import app.registration.ui.RegistrationAction
import app.registration.ui.RegistrationVerificationBinder as RegistrationViewModel
import app.registration.ui.RegistrationViewHolder as RegistrationVerificationViewImpl
import app.registration.ui.ScreenModel
import app.dialogs.MessageDialog
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.R
import app.binding.CheckoutFormBinding as FragmentRegistrationVerificationBinding
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

/**
 * Фрагмент подтверждения регистрации.
 */
@AndroidEntryPoint
class RegistrationVerificationFragment :
    Hilt_RegistrationVerificationFragment<RegistrationVerificationViewImpl>(R.layout.fragment_registration_verification) {

  @Inject
  lateinit var componentBuilder: @JvmSuppressWildcards ComponentBuilder

  /**
   * This factory lambda runs only when no view model is yet stored in viewModelStore. It therefore
   * needs componentBuilder already injected and the arguments set by newInstance.
   */
  override val viewModel: RegistrationViewModel by ViewModelLazy(RegistrationViewModel::class, { viewModelStore }, {
    val args = getInitialArgs<RegistrationVerificationArgs>()

    val component = componentBuilder
        .setArgs(args)
        .build()

    val provider = EntryPoints.get(component, ComponentProvider::class.java).component()

    ViewModelFactory(provider)
  })

  override val viewImpl by viewProperty { RegistrationVerificationViewImpl(::binding) }

  private val binding by fragmentViewBinding(FragmentRegistrationVerificationBinding::bind)

  /**
   * Holds only the most recently created dialog, and onDestroyView dismisses just that one.
   */
  private var dialog: Dialog? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeInFragment(viewModel.modelSubject, ::handleUiLabel)
  }

  override fun onDestroyView() {
    // Dismissing before super keeps the dialog from outliving the fragment's view and window.
    dialog?.dismiss()
    super.onDestroyView()
  }

  private fun handleUiLabel(label: ScreenModel) {
    when (label) {
      is ScreenModel.ShowError -> {
        showError(label.error)
      }
      // The store's NavigateBack (an existing user) arrives as Loading, its Completed (a refusal
      // without a reason) as Hidden.
      ScreenModel.Loading -> showExistingUserDialog()
      ScreenModel.Hidden -> showRegistrationErrorDialog()
    }
  }

  /**
   * Показ диалогового сообщения о том, что пользователь уже зарегистрирован
   */
  private fun showExistingUserDialog() {
    // Because the dialog is not cancelable, it closes only through its button, which emits the
    // action to the view model.
    dialog = MessageDialog.Builder(requireContext()).setCancelable(false)
        .setTitle(R.string.existing_user_dialog_caption)
        .setMessage(R.string.existing_user_dialog_message)
        .setPositiveButton(R.string.ok) {
          viewImpl.emitEvent(RegistrationAction.OnHelpClick)
        }
        .create()

    dialog?.show()
  }

  /**
   * Показ диалогового сообщения об ошибке регистрации
   */
  private fun showRegistrationErrorDialog() {
    // Cancel has no listener, so it only closes the dialog; the positive button emits
    // OnTermsClick.
    dialog = MessageDialog.Builder(requireContext()).setCancelable(false)
        .setTitle(R.string.error)
        .setMessage(R.string.error_on_registration_message)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.call_caption) {
          viewImpl.emitEvent(RegistrationAction.OnTermsClick)
        }
        .create()

    dialog?.show()
  }

  companion object {
    /**
     * The arguments attached here are the ones getInitialArgs reads when the view model is first
     * built.
     */
    fun newInstance(args: RegistrationVerificationArgs) =
        RegistrationVerificationFragment().setInitialArgs(args)
  }
}
