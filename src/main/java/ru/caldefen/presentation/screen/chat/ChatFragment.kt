/*
 * Hosts the chat screen. It builds its view model from an injected component builder, then routes
 * each UiAction from the view model's effects stream to a UI response: a message, a scroll,
 * clearing the input, or a permission request that opens the camera or a file picker. Picked or
 * captured files go back through viewImpl.sendImagePath. Resume and pause are forwarded to
 * viewImpl, and any open permission dialog is dismissed when the view is destroyed.
 */
package ru.caldefen.presentation.screen.chat

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.AlertDialogBuilder
import app.media.CameraLauncher
import app.media.FilePickerLauncher
import app.media.PermissionCheckLauncher
import app.ui.runIfVisible
import app.chat.mvi.ChatComponent
import app.chat.mvi.ChatState
import app.chat.mvi.ComponentBuilder
import app.chat.mvi.UiAction
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MessagesBinding as FragmentChatBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment<ChatViewImpl>(LayoutIds.fragment_chat) {
    companion object {
            fun newInstance() = ChatFragment()
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Built on first access: the factory asks componentBuilder for a ChatComponent and takes its
     * state. Hilt fills componentBuilder only during attach, so nothing may read viewModel before
     * then.
     */
    override val viewModel: ChatState by ViewModelLazy(ChatState::class, { viewModelStore }, {
        ViewModelFactory(EntryPoints.get(componentBuilder.build(), ChatComponent::class.java).state)
        })

        /**
         * Passes a reference to binding rather than its value, so ChatViewImpl reads the binding
         * when it needs it instead of at construction.
         */
        override val viewImpl: ChatViewImpl by viewProperty {
            ChatViewImpl(::binding)
        }

        private val binding by fragmentViewBinding(FragmentChatBinding::bind)

        /**
         * Holds the most recent permission dialog so onDestroyView can close it; each Clear action
         * replaces it.
         */
        private var dialog: Dialog? = null

        override fun onDestroyView() {
            // Dismissed before super so a dialog still on screen does not outlive the view it
            // belongs to.
            dialog?.dismiss()
            super.onDestroyView()
        }

        override fun onResume() {
            super.onResume()
            viewImpl.onScreenResumed()
        }

        override fun onPause() {
            // Forwarded before super, the mirror of onResume, which forwards after super.
            viewImpl.onScreenPaused()
            super.onPause()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.effects, ::handleUiLabel)
            }

            /**
             * Which response each action gets is set only by this mapping, not by the action
             * names: for example, Clear opens the permission dialog, and Retry empties the message
             * field.
             */
            private fun handleUiLabel(uiLabel: UiAction) =
                when (uiLabel) {
                is UiAction.ShowError -> showError(uiLabel.error)
                is UiAction.SetImageFile -> sendFile(uiLabel.imageFile)
                is UiAction.ScrollToMessage -> showMessageRes(uiLabel.position)
                UiAction.Close -> showFileNotAllowedError()
                UiAction.Refresh -> showFileNotFoundError()
                UiAction.Clear -> createPermissionDialog().show()
                UiAction.Retry -> clearInput()
                UiAction.Cancel -> showSomethingWrongError()
                UiAction.Back -> showNotInitError()
            }

        private fun showMessageRes(position: Int) {
            // Jumps straight to the adapter position without a smooth scroll.
            binding.rvMessages.scrollToPosition(position)
        }

        /**
         * The dialog's two exits lead to different requests: dismissing asks for camera permission
         * only, and cancelling asks for camera and storage and then opens the file picker.
         */
        private fun createPermissionDialog(): Dialog {
        val dialog = AlertDialogBuilder.Builder(requireContext())
                .onDismiss {
                    requestCameraPermission()
                }.onCancel {
                    requestCameraAndStorage()
                }.build()

            this.dialog = dialog
            return dialog
        }

    // Returns null when the input field has no text to clear
    private fun clearInput() = binding.messageBar.etMessage.text?.clear()

        private fun requestCameraPermission() {
            // A new launcher is created on each request. On success, viewImpl is told that camera
            // permission was granted.
            PermissionCheckLauncher(
                requireActivity().activityResultRegistry, onPermissionsFailure = { }, onPermissionSuccess =  {
                    viewImpl.onCameraPermissionGranted()
                }
                ).launch(arrayOf(Manifest.permission.CAMERA))
            }

        /**
         * The file picker opens only after both permissions are granted, and the picked file
         * reaches viewImpl only through runIfVisible.
         */
        private fun requestCameraAndStorage() {
                PermissionCheckLauncher(
                requireActivity().activityResultRegistry, onPermissionsFailure = {
                }, onPermissionSuccess =  {
                    FilePickerLauncher(requireActivity().activityResultRegistry, { file ->
                        runIfVisible { viewImpl.sendImagePath(file) }
                        }).launch()
                    }
                ).launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
        }

        /**
         * The file from SetImageFile is the camera's target, and on success the resulting path
         * goes to viewImpl.sendImagePath.
         */
        private fun sendFile(file: File) {
            CameraLauncher(
            file, requireContext(),
            requireActivity().activityResultRegistry, onTakeSuccess = {
                viewImpl.sendImagePath(it)
            }, onTakeFailure = {

                }
                ).launch()
            }

        /**
         * Each error helper resolves a string resource and passes the text to showMessage.
         */
        private fun showSomethingWrongError() {
            showMessage(getString(ResourceIds.chat_something_wrong))
        }

        private fun showNotInitError() {
            showMessage(getString(ResourceIds.chat_not_init))
        }

        private fun showFileNotAllowedError() {
            showMessage(getString(ResourceIds.chat_file_not_allowed))
        }

        private fun showFileNotFoundError() {
            showMessage(getString(ResourceIds.chat_file_not_found))
        }

}
