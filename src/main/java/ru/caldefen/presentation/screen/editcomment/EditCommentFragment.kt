/*
 * Hosts the comment-editing screen as a Hilt-injected fragment whose controller is built lazily
 * from a per-screen component that receives the router and the args stored by newInstance. Once
 * the view exists, the fragment collects the controller's effect stream and reacts to each effect.
 * The view implementation gets the binding through a function reference, so it looks the binding
 * up on demand rather than holding one instance.
 */
package ru.caldefen.presentation.screen.editcomment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.DialogCommentOrderBinding
import app.navigation2.ExternalNavigation
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.AlertButton
import app.dialogs.ButtonType
import app.dialogs.CustomMessageDialog
import app.dialogs.Orientation
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import checkout.CheckoutEffect
import checkout.EditCommentBinder as EditCommentController
import checkout.EditCommentComponentBuilder
import checkout.EditCommentDependencies
import checkout.EditCommentViewImpl
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class EditCommentFragment : Hilt_EditCommentFragment<EditCommentViewImpl>(LayoutIds.fragment_edit_comment) {

    companion object {

        /**
         * Args are attached with setInitialArgs here and read back with getInitialArgs when the
         * controller factory runs, so the fragment should be created through this method for the
         * factory to find them.
         */
        fun newInstance(args: EditCommentArgs): EditCommentFragment =
            EditCommentFragment().setInitialArgs(args)
    }

    /**
     * Hilt injects this during attach, before the lazy viewModel factory below can read it;
     * touching viewModel earlier would hit an uninitialized lateinit.
     */
    @Inject
    lateinit var componentBuilder: EditCommentComponentBuilder

    // The controller is obtained from the screen's own component, built with the router and the initial args
    override val viewModel: EditCommentController by ViewModelLazy(
        EditCommentController::class,
        { viewModelStore },
        {
            // The factory runs only when the view model store has no controller yet, so after a
            // configuration change the existing controller is reused and the component is not
            // rebuilt.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withRouter(router)
                        .withArgs(getInitialArgs())
                        .build(),
                    EditCommentDependencies::class.java,
                ).viewState,
            )
        },
    )

    override val viewImpl by viewProperty {
        EditCommentViewImpl(::binding)
    }

    private val binding by fragmentViewBinding(DialogCommentOrderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed after super.onViewCreated, so effects are handled only once the view exists.
        observeInFragment(viewModel.output, ::handleUiLabel)
    }

    private fun handleUiLabel(label: CheckoutEffect) {
        when (label) {
            is CheckoutEffect.ShowError -> showError(label.error)
            CheckoutEffect.Dismiss -> showNotificationsDisabledDialog()
        }
    }

    private fun showNotificationsDisabledDialog() {
        // The primary button opens the system notification settings; the secondary confirm button
        // has no click handler of its own, and both are stacked vertically.
        CustomMessageDialog.MessageDialogBuilder(requireContext())
            .setTitleId(ResourceIds.delivery_options_notifications_disabled_dialog_title)
            .setMessageId(ResourceIds.delivery_options_notifications_disabled_dialog_message)
            .addButton(
                AlertButton(ButtonType.PRIMARY, ResourceIds.delivery_options_notifications_disabled_dialog_settings) {
                    // Uses the nullable context rather than requireContext, so a tap arriving
                    // after the fragment has detached does nothing instead of throwing.
                    context?.let { context -> context.startActivity(ExternalNavigation.createNotificationSettingsIntent(context)) }
                },
            )
            .addButton(
                AlertButton(ButtonType.SECONDARY, ResourceIds.delivery_options_notifications_disabled_dialog_confirm),
            )
            .setOrientation(Orientation.VERTICAL)
            .create()
            .show()
    }
}
