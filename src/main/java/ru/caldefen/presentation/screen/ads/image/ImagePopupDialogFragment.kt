/*
 * Shows an image popup as a fully expanded bottom sheet. Its view model is built lazily from a
 * Hilt component that is given the fragment's initial arguments. Once the view exists, the
 * fragment collects the view model's one-off effects and turns them into an error message, the
 * caller's callback or a dismissal.
 */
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
import app.binding.MainPopupBinding
import app.di2.LayoutIds
import app.taltevan.model.ContentProvider
import app.taltevan.model.ImagePopupDialogBinder
import app.taltevan.model.ImagePopupUiEffect
import app.taltevan.model.ImagePopupViewHolder
import app.taltevan.model.ModelBuilder
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

class ImagePopupDialogFragment :
    Hilt_ImagePopupDialogFragment<ImagePopupViewHolder>(
        LayoutIds.dialog_fragment_image_popup,
    ) {
    @Inject
    lateinit var componentBuilder: ModelBuilder

    /**
     * This is set only by newInstance and is kept outside the arguments bundle, so a fragment
     * recreated by the system holds null here and a Closed effect then does nothing.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun createView(): ImagePopupViewHolder {
        return viewImpl
    }

    override fun getBinder() = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Forcing the expanded state makes the sheet open at full height instead of stopping at
        // its peek height.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(getBinder().results) { handleUiLabel(it) }
    }

    /**
     * The when is an expression, so every effect type must be covered for this to compile.
     */
    private fun handleUiLabel(label: ImagePopupUiEffect) =
        when (label) {
            is ImagePopupUiEffect.ShowError -> showMessage(label.error)
            // The binder's names: the button's tap comes as Closed (the caller follows the popup's
            // link) before Dismissed, which every way out ends with.
            ImagePopupUiEffect.Closed -> dismissListener?.invoke()
            ImagePopupUiEffect.Dismissed -> dismiss()
        }

    /**
     * The view model is scoped to this fragment's store. Its factory reads the initial arguments,
     * so they must already be set through newInstance when the view model is first accessed.
     */
    override val viewModel by ViewModelLazy(
        ImagePopupDialogBinder::class,
        { this.viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .setArgs(getInitialArgs<ImagePopupDialogArgs>())
                        .build(),
                    ContentProvider::class.java,
                ).content,
            )
        },
    )

    override val viewImpl by viewProperty {
        ImagePopupViewHolder(::binding)
    }

    private val binding by bottomSheetViewBinding(MainPopupBinding::bind)

    /**
     * The arguments are attached before the listener, and both are set on the same instance that
     * is returned.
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
