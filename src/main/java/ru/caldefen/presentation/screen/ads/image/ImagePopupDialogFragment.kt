package ru.caldefen.presentation.screen.ads.image

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.databinding.DialogFragmentImagePopupBinding
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

class ImagePopupDialogFragment :
    Hilt_ImagePopupDialogFragment(
        R.layout.dialog_fragment_image_popup,
    ) {
    @Inject
    lateinit var componentBuilder: ComponentBuilder

    private var dismissListener: (() -> Unit)? = null

    override fun createView(): ImagePopupDialogViewImpl {
        return viewImpl
    }

    override fun getBinder() = viewModel

    /**
     * Opens the bottom sheet fully expanded instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events: a message, a plain close, or a confirm that goes to the
        // caller.
        observeInFragment(getBinder().labels) { handleUiLabel(it) }
    }

    private fun handleUiLabel(label: ImagePopupDialogView.UiLabel) =
        when (label) {
            is ImagePopupDialogView.UiLabel.ShowMessage -> showMessage(label.message)
            // Close dismisses without calling dismissListener; only Confirm reports to the caller.
            ImagePopupDialogView.UiLabel.Close -> dismiss()
            is ImagePopupDialogView.UiLabel.Confirm -> dismissListener?.invoke()
        }

    /**
     * The factory runs on first access, after injection, so componentBuilder is set by then; the
     * component is built from the initial args.
     */
    private val viewModel by ViewModelLazy(
        ImagePopupDialogViewModel::class,
        { this.viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .args(getInitialArgs<ImagePopupDialogArgs>())
                        .build(),
                    FavoritesController::class.java,
                ).get(),
            )
        },
    )

    private val viewImpl by viewProperty {
        ImagePopupDialogViewImpl(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentImagePopupBinding::bind)

    /**
     * dismissListener is a plain field, not part of the args, so it is lost when the fragment is
     * recreated and Confirm then reaches no one.
     */
    companion object Factory {
        fun newInstance(
            args: ImagePopupDialogArgs,
            onDismiss: (() -> Unit)?,
        ) = ImagePopupDialogFragment()
            .setInitialArgs(args)
            .also { it.dismissListener = onDismiss }
    }
}
