/*
 * Shows the delivery options screen. Hilt injects a provider of DeliveryOptionsBinder, which the
 * view-model factory uses to build the view model, while a DeliveryOptionsDelegate gets a
 * reference to the view binding. Once the view exists, effects from the binder's modelSubject are
 * observed. Each effect either shows an error or opens a dialog that links to the system
 * notification settings.
 */
package ru.caldefen.presentation.screen.deliveryoptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.CommentOrderBinding
import app.navigation2.ExternalNavigation
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.AlertButton
import app.dialogs.ButtonType
import app.dialogs.CustomMessageDialog
import app.dialogs.Orientation
import app.effect2.DeliveryOptionsDelegate
import app.effect2.DeliveryOptionsBinder
import app.effect2.Effect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class DeliveryOptionsFragment :
    Hilt_DeliveryOptionsFragment<DeliveryOptionsDelegate>(
        LayoutIds.fragment_delivery_options
    ) {

    @Inject
    lateinit var binderProvider: Provider<DeliveryOptionsBinder>

    /**
     * The binder is built on first access through the injected provider, so it relies on injection
     * having already run.
     */
    override val viewModel: DeliveryOptionsBinder by viewModels {
        ViewModelFactory(binderProvider)
    }

    override val viewImpl by viewProperty {
        // The delegate receives a property reference rather than the binding itself, so it reads
        // the binding only when it uses it.
        DeliveryOptionsDelegate(::binding)
    }

    private val binding by fragmentViewBinding(CommentOrderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts after super.onViewCreated, once the view and its binding exist.
        observeInFragment(viewModel.modelSubject, ::handleUiLabel)
    }

    private fun handleUiLabel(effect: Effect) {
        // Both Effect cases are handled, so the when is exhaustive and each branch yields Unit.
        return when (effect) {
            is Effect.ShowError -> showError(effect.error)
            Effect.Dismiss -> showNotificationsDisabledDialog()
        }
    }

    private fun showNotificationsDisabledDialog() {
        // The primary button opens notification settings only if the fragment still has a context
        // when tapped. The secondary button has no listener.
        CustomMessageDialog.MessageDialogBuilder(requireContext())
            .setTitleId(ResourceIds.delivery_options_notifications_disabled_dialog_title)
            .setMessageId(ResourceIds.delivery_options_notifications_disabled_dialog_message)
            .addButton(
                AlertButton(
                    ButtonType.PRIMARY,
                    ResourceIds.delivery_options_notifications_disabled_dialog_settings,
                    listener = {
                        context?.let { it.startActivity(ExternalNavigation.createNotificationSettingsIntent(it)) }
                    },
                ),
            )
            .addButton(
                AlertButton(
                    ButtonType.SECONDARY,
                    ResourceIds.delivery_options_notifications_disabled_dialog_confirm,
                ),
            )
            .setOrientation(Orientation.VERTICAL)
            .create()
            .show()
    }

    companion object {
        fun newInstance() = DeliveryOptionsFragment()
    }
}
