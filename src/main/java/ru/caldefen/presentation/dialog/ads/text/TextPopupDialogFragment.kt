/*
 * Shows a bottom-sheet popup whose state and effects come from a binder built by a dependency
 * component seeded with the arguments saved through setInitialArgs. newInstance stores those
 * arguments plus an optional dismiss callback. The view model is created lazily from the injected
 * builder. Once the view exists, each effect becomes an error message, a plain dismiss or a
 * dismiss that first runs the callback.
 */
package ru.caldefen.presentation.dialog.ads.text

import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.binding.CurtainPopupBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.binding.bottomSheetViewBinding
import app.di2.LayoutIds
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import dagger.hilt.EntryPoints
import textpopup.BinderProvider
import textpopup.PopupEffect
import textpopup.TextPopupDialogBinder
import textpopup.TextPopupPresenter
import textpopup.TextPopupView

@AndroidEntryPoint
class TextPopupDialogFragment : Hilt_TextPopupDialogFragment<TextPopupView>(LayoutIds.dialog_fragment_text_popup) {

    @Inject
    lateinit var  componentBuilder: TextPopupPresenter

    /**
     * Set only by newInstance and held in this instance; null makes Dismiss act like Close.
     */
    private var onDismissCallback: (() -> Unit)? = null

    // The view model factory comes from the component built for this dialog's arguments
    override val viewModel by ViewModelLazy(
        TextPopupDialogBinder::class,
        { viewModelStore },
        {
            // Evaluated when viewModel is first read, so componentBuilder must be injected by
            // then; the built component's BinderProvider entry point supplies the binder that
            // ViewModelFactory wraps.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.setArgs(getInitialArgs()).build(),
                    BinderProvider::class.java
                ).getBinder()
            )
        }
    )

    /**
     * The view receives a reference to binding rather than its value, so the binding is read when
     * the view needs it, not at construction.
     */
    override val viewImpl by viewProperty { TextPopupView(::binding) }
    private val binding by bottomSheetViewBinding(CurtainPopupBinding::bind)

    override fun getBinder() = viewModel

    override fun createView() = viewImpl

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet opens fully expanded rather than at its collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected only after the view is created, and each one goes to
        // handleUiLabel.
        observeInFragment(getBinder().effects, ::handleUiLabel)
    }

    private fun dismissWithCallback() {
        // The callback runs before dismiss, while the dialog is still shown; a null callback is
        // skipped.
        onDismissCallback?.invoke()
        dismiss()
    }

    private fun handleUiLabel(uiLabel: PopupEffect) {
        when (uiLabel) {
            is PopupEffect.ShowError -> showMessage(uiLabel.error)
            // A plain dismiss that skips the callback, unlike Dismiss.
            PopupEffect.Close -> dismiss()
            PopupEffect.Dismiss -> dismissWithCallback()
        }
    }

    companion object Factory {

        /**
         * A null callback is allowed; Dismiss then only dismisses.
         */
        fun newInstance(args: TextPopupDialogArgs, dismissCallback: (() -> Unit)?): TextPopupDialogFragment {
            // Arguments go through setInitialArgs so the view model factory can read them back
            // with getInitialArgs.
            return TextPopupDialogFragment().setInitialArgs(args).apply {
                this.onDismissCallback = dismissCallback
            }
        }
    }
}
