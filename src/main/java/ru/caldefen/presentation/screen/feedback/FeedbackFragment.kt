/*
 * Shows the feedback form and connects it to its view model and to the system file picker. The
 * view model is created lazily: its factory builds a component from the fragment's initial
 * arguments, so the fragment must be created through newInstance. Once the view exists,
 * handleUiLabel receives each effect the view model emits and either shows a dialog or starts a
 * file request. A file request checks the media permission and then opens the picker. The picked
 * Uri comes back through onActivityResult, which resolves a name and a path, reads the file as
 * Base64 and sends the result to the form as an event.
 */
package ru.caldefen.presentation.screen.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import java.io.FileNotFoundException
import androidx.lifecycle.ViewModelLazy
import app.binding.CallFormBinding as FragmentFeedbackBinding
import app.form.FeedbackBinder as FeedbackViewModel
import app.form.FeedbackBuilder
import app.form.FeedbackFeatureProvider
import app.form.FeedbackFormView as FeedbackViewImpl
import app.form.FormEffect
import app.form.FormEvent
import dagger.hilt.EntryPoints
import app.deeplink.StringFormatter
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.CustomMessageDialog.MessageDialogBuilder
import app.media.PermissionCheckLauncher
import app.sync.AuthCallback
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.domain.exception.FileSizeException
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.util.hasPermissions
import ui.binding.fragmentViewBinding

/**
 * Фрагмент отзывов и предложений.
 */
@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment<FeedbackViewImpl>(LayoutIds.fragment_feedback) {
    /**
     * Read only inside the view model factory, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject
    internal lateinit var componentBuilder: FeedbackBuilder

    /**
     * Receives the exceptions caught while attaching a picked file.
     */
    @Inject
    internal lateinit var logger: AuthCallback

    /**
     * Reads the picked file's contents into the Base64 string sent with OnFileAttached.
     */
    @Inject
    internal lateinit var stringHelper: StringFormatter

    override val viewModel: FeedbackViewModel by ViewModelLazy(
        FeedbackViewModel::class,
        { viewModelStore },
        {
            // The cast throws if the arguments are missing or are not FeedbackArgs, so the
            // fragment only works when created by newInstance.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs() as FeedbackArgs)
                        .build(),
                    FeedbackFeatureProvider::class.java
                ).provideBuilder()
            )
        }
    )

    /**
     * Gets a reference to the binding property rather than its value, so each call reads the
     * binding of the current view.
     */
    override val viewImpl: FeedbackViewImpl by viewProperty { FeedbackViewImpl(::binding) }

    private val binding: FragmentFeedbackBinding by fragmentViewBinding(FragmentFeedbackBinding::bind)

    /**
     * The permission depends on the API level: READ_MEDIA_IMAGES from Android 13 on,
     * READ_EXTERNAL_STORAGE below it; in both cases the picker opens only once the permission is
     * held.
     */
    private fun requestFile() {
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val permissionsGranted = hasPermissions(requiredPermissions)

        if (!permissionsGranted) {
            // If the permission is denied, the picker does not open and no message is shown.
            PermissionCheckLauncher(
                activityResultRegistry = requireActivity().activityResultRegistry,
                onPermissionsFailure = { },
                onPermissionSuccess = { launchFilePicker() },
            ).launch(requiredPermissions)
        } else {
            launchFilePicker()
        }
    }

    /**
     * Извлечь имя файла сданного Uri.
     *
     * @param uri Uri файла.
     * @return Имя файла.
     */
    private fun resolveFileName(uri: Uri): String {
        // Uses the provider's DISPLAY_NAME for content Uris and falls back to the last segment of
        // the Uri path, e.g. "/docs/report.pdf" gives "report.pdf", and a path with no slash is
        // used whole.
        var result: String? = null
        if (uri.scheme == "content") {
            requireContext().contentResolver.query(uri, null, null, null, null)
                .use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (columnIndex >= 0) {
                            result = cursor.getString(columnIndex)
                        }
                    }
                }
        }

        if (result == null) {
            result = uri.path!!

            val cut = result.lastIndexOf('/')

            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }

        return result.orEmpty()
    }

    /**
     * Преобразовать Uri файла в путь к этому файлу.
     *
     * @param context Контекст.
     * @param contentUri Uri файла.
     * @return Путь к файлу.
     */
    private fun resolveFilePath(context: Context, contentUri: Uri): String {
        // Asks the provider for the DATA column only, which holds a file-system path that can be
        // read directly.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        var path: String? = null
        // A null cursor, an empty result, a missing DATA column, or a row whose DATA column holds
        // null yields an empty path rather than an exception.
        cursor?.use { c ->
            if (c.moveToFirst()) {
                val column_index = c.getColumnIndex(MediaStore.Images.Media.DATA)
                if (column_index >= 0) {
                    path = c.getString(column_index)
                }
            }
        }
        return path.orEmpty()
    }

    /**
     * The binder's effects by what the store reports: Closed (NavigateBack) asks for a file, Done
     * (Finish) rejects a file over the size limit, Navigated (Dismiss) follows a sent form.
     */
    private fun handleUiLabel(effect: FormEffect) = when (effect) {
        is FormEffect.ShowError -> showError(effect.error)
        // requestFile opens the picker directly or only after the permission is granted.
        FormEffect.NavigateBack -> requestFile()
        FormEffect.Finish -> showFileSizeExceeded()
        FormEffect.Dismiss -> showSent()
    }

    private fun launchFilePicker() {
        Intent(Intent.ACTION_PICK).run {
            type = "*/*"
            startActivityForResult(this, REQUEST_CODE_PICK_FILE)
        }
    }

    private fun showFileSizeExceeded() {
        MessageDialogBuilder(requireContext(), true).setMessageId(ResourceIds.msg_feedback_size_exceeded)
            .addPrimaryButton(ResourceIds.ok)
            .create()
            .show()
    }

    /**
     * Both closing the dialog and pressing its button leave the screen (the store's back click,
     * which the binder receives as OnDeleteClicked).
     */
    private fun showSent() {
        MessageDialogBuilder(
            requireContext(),
            true,
            cancelListener = {
                viewImpl.emitEvent(FormEvent.OnDeleteClicked)
            }
        ).setTitleId(ResourceIds.title_feedback_msg_send)
            .setMessageId(ResourceIds.msg_feedback_thank)
            .addPrimaryButton(ResourceIds.action_close) {
                viewImpl.emitEvent(FormEvent.OnDeleteClicked)
            }
            .create()
            .show()
    }


    /**
     * Ignores cancelled results, other request codes and results without a Uri, and none of these
     * send an event to the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_FILE) {
                try {
                    // The name and the Base64 content are both computed before the event is built,
                    // so a failure while reading sends no OnFileAttached.
                    data?.data?.let { fileUri ->
                        viewImpl.emitEvent(
                            FormEvent.OnFileAttached(
                                fileName = resolveFileName(fileUri),
                                encodedFile = stringHelper.readFileAsBase64(
                                    resolveFilePath(
                                        requireContext(),
                                        fileUri
                                    )
                                )
                            )
                        )
                    }
                } catch (e: FileSizeException) {
                    // A file over the size limit is logged, and the form gets OnFileDetached
                    // instead of an attachment.
                    logger.onCancel(e)
                    viewImpl.emitEvent(FormEvent.OnFileDetached)
                } catch (e: FileNotFoundException) {
                    // An empty path, which resolveFilePath gives when it finds no file, attaches
                    // nothing.
                    logger.onCancel(e)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed only once the view exists, because their handlers show dialogs and
        // send events through viewImpl.
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    companion object {
        /**
         * Used only to pick out the picker's result in onActivityResult.
         */
        private const val REQUEST_CODE_PICK_FILE = 128
        /**
         * Stores the arguments that the view model factory later reads back with getInitialArgs.
         */
        fun newInstance(args: FeedbackArgs) = FeedbackFragment().setInitialArgs(args)
    }
}
