/*
 * Hosts a chat-order screen whose web view is set up through the SDK facade, and turns view-model
 * events into photo, file-picker and permission flows. The view model comes from a component built
 * with the fragment's initial arguments. A PickPhoto event opens a dialog whose outcomes lead to a
 * camera permission request, a camera-and-storage request that then opens the file picker, or
 * cancelling the chooser. A TakeTempPhoto event launches the camera into the given file. Each
 * launcher gets callbacks that either pass a URI to the view or cancel its file chooser.
 */
package ru.caldefen.presentation.screen.chatorder

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.chatorder2.ChatOrderBinderProvider
import app.chatorder2.ChatOrderComponentBuilder as ComponentBuilder
import app.chatorder2.ChatOrderState
import app.chatorder2.ChatOrderView as ChatOrderViewImpl
import app.chatorder2.ChatOrderViewEvent
import dagger.hilt.EntryPoints
import app.di2.LayoutIds
import app.dialogs.AlertDialogBuilder
import app.media.CameraLauncher
import app.media.FilePickerLauncher
import app.media.PermissionCheckLauncher
import app.navigation2.NavigationMarker
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import app.ui.getInitialArgs
import app.ui.runIfVisible
import app.ui.setInitialArgs
import app.binding.InDevelopmentBinding as FragmentChatOrderBinding
import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import ui.binding.fragmentViewBinding
import java.io.File
import javax.inject.Inject

class ChatOrderFragment : Hilt_ChatOrderFragment<ChatOrderViewImpl>(LayoutIds.fragment_chat_order), NavigationMarker {

    companion object {
        /**
         * The arguments stored here are read back with getInitialArgs when the view model factory
         * builds its component, so the screen should be created through this method.
         */
        fun newInstance(args: ChatOrderArgs) = ChatOrderFragment().setInitialArgs(args)
    }

    @Inject lateinit var userAgentUtils: UserAgentHolder
    @Inject lateinit var mobileSdkManager: SdkFacade
    @Inject lateinit var componentBuilder: ComponentBuilder

    /**
     * Holds the most recently shown picker dialog so onDestroyView can dismiss it. Each
     * showPickerDialog call replaces the reference.
     */
    private var dialog: Dialog? = null

    // The view model is taken from a component built for this screen's arguments
    override val viewModel: ChatOrderState by ViewModelLazy(
        ChatOrderState::class,
        { this.viewModelStore },
        {
            // Runs only when viewModel is first accessed. It builds the component with the
            // arguments, then fetches the binder through the Hilt entry point.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs<ChatOrderArgs>()).build(),
                    ChatOrderBinderProvider::class.java
                ).provideBinder()
            )
        }
    )

    /**
     * The view gets a reference to the binding property rather than its value, so it reads the
     * binding only when needed.
     */
    override val viewImpl by viewProperty { ChatOrderViewImpl(userAgentUtils, ::binding) }
    private val binding by fragmentViewBinding(FragmentChatOrderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from staying on screen after the view it belongs to is
        // gone.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getSdk can return null, and then the web view is not initialised by the SDK.
        mobileSdkManager.getSdk()?.initAppWebView(binding.webView)
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ChatOrderViewEvent?) {
        when (label) {
            ChatOrderViewEvent.PickPhoto -> showPickerDialog()
            is ChatOrderViewEvent.TakeTempPhoto -> uploadPhoto(label.fileForPhoto)
            // A null event is ignored.
            null -> Unit
        }
    }

    private fun pickImage(){
        val registry = requireActivity().activityResultRegistry
        FilePickerLauncher(
            registry,
            ::sendImageUri,
            ::notifyCameraReady,
        ).launch()
    }

    private fun requestCameraPermission() {
        val registry = requireActivity().activityResultRegistry
        // Success and failure both cancel the chooser, so the outcome of the camera permission
        // request does not change what the view receives.
        PermissionCheckLauncher(
            activityResultRegistry = registry,
            onPermissionSuccess = { notifyCameraReady() },
            onPermissionsFailure = { notifyCameraReady() }
        ).launch(arrayOf(CAMERA))
    }

    private fun requestCameraAndStoragePermissions(){
        val registry = requireActivity().activityResultRegistry
        // Success opens the file picker. Failure cancels the chooser, so the view is never left
        // waiting.
        PermissionCheckLauncher(
            activityResultRegistry = registry,
            onPermissionSuccess = { pickImage() },
            onPermissionsFailure = { notifyCameraReady() }
        ).launch(arrayOf(CAMERA, READ_EXTERNAL_STORAGE))
    }

    private fun showPickerDialog(){
        val context =  requireContext()
        // Dismiss requests camera permission, cancel requests camera and storage permission, and
        // confirm cancels the chooser.
        dialog = AlertDialogBuilder.Builder(context)
            .onDismiss(::requestCameraPermission)
            .onCancel(::requestCameraAndStoragePermissions)
            .onConfirm(::notifyCameraReady)
            .build()
        dialog?.show()
    }

    private fun uploadPhoto(file: File) {
        val context = requireContext()
        val registry = requireActivity().activityResultRegistry
        CameraLauncher(
            imgFile = file,
            context = context,
            activityResultRegistry = registry,
            onTakeSuccess = ::sendImageUri,
            onTakeFailure = ::notifyCameraReady
        ).launch()
    }

    private fun sendImageUri(uri: String) {
        // The URI reaches the view only under the runIfVisible condition.
        runIfVisible {
            viewImpl.onFileChosen(uri)
        }
    }

    private fun notifyCameraReady() {
        // Every declined or failed path ends here, telling the view that no file is coming.
        viewImpl.cancelFileChooser()
    }
}
