/*
 * Shows an update prompt whose title, message and force flag travel through the fragment arguments
 * into a view model built by an injected factory. newInstance packs an UpdateMessage into those
 * arguments, and the lazy viewModels factory reads them back when the view model is first needed.
 * Once the view exists, model state is drawn into the binding while the view is started. Both
 * buttons dispatch events to the view model, and any command it emits closes the dialog.
 */
package ru.caldefen.presentation.dialog.update

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.update.UpdateMessage
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DialogFragmentUpdateApplicationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import resources.R
import ru.caldefen.domain.model.payload.UpdateApplicationPayload
import ui.qrcard.DialogViewEvent
import ui.qrcard.DialogModel
import ui.qrcard.UpdateApplicationViewModel
import ui.qrcard.UpdateCallbackMarker
import ui.binding.bottomSheetViewBinding as viewBinding

@AndroidEntryPoint
class UpdateApplicationDialogFragment : Hilt_UpdateApplicationDialogFragment<UpdateApplicationViewModel>() {

    @Inject
    lateinit var assistedFactory: UpdateCallbackMarker

    /**
     * The factory runs only when the view model is first created, so the arguments must already be
     * set, as newInstance does. A missing title or message throws from the !! assertions. The cast
     * to T assumes the requested class is UpdateApplicationViewModel.
     */
    override val viewModel by viewModels<UpdateApplicationViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    UpdateApplicationPayload(
                        titleText = requireArguments().getString(KEY_TITLE)!!,
                        messageText = requireArguments().getString(KEY_MESSAGE)!!,
                        forceUpdate = requireArguments().getBoolean(KEY_FORCE_UPDATE, false)
                    )
                ) as T
            }
        }
    }

    override val layoutId: Int = R.layout.dialog_fragment_update_application
    private val binding by viewBinding { DialogFragmentUpdateApplicationBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ignoreButton.setOnClickListener(::onIgnoreClick)
        binding.confirmButton.setOnClickListener(::onUpdateClick)

        // Collect model state while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
            // again when it returns, so the binding is only written while the view exists.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.modelState.collect { state ->
                    handleState(state)
                }
            }
        }

        // Every command dismisses the dialog, whatever its content.
        observe(viewModel.commands) {
            dismiss()
        }
    }


    private fun onIgnoreClick(view: View) {
        viewModel.dispatch(DialogViewEvent.IgnoreUpdate)
    }

    private fun onUpdateClick(view: View) {
        viewModel.dispatch(DialogViewEvent.Close)
    }

    private fun handleState(model: DialogModel) {
        binding.titleView.text = model.titleText
        binding.messageView.text = model.messageText
        // With needForceUpdate true the ignore button is GONE, which leaves only the confirm
        // button.
        binding.ignoreButton.visibility = if (!model.needForceUpdate) View.VISIBLE else View.GONE
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_FORCE_UPDATE = "KEY_FORCE_UPDATE"

        fun newInstance(updateMessage: UpdateMessage): UpdateApplicationDialogFragment =
            UpdateApplicationDialogFragment().also {
                // A forced update makes the dialog non-cancelable, so back press and outside
                // touches cannot close it, matching the hidden ignore button.
                it.isCancelable = !updateMessage.isForceUpdate()
                it.arguments = bundleOf(
                    KEY_TITLE to updateMessage.getTitle(),
                    KEY_MESSAGE to updateMessage.getUpdateMessage(),
                    KEY_FORCE_UPDATE to updateMessage.isForceUpdate()
                )
            }
    }
}
