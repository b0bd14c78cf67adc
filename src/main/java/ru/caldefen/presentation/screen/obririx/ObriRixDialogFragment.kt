/*
 * Shows a rating-comment bottom-sheet dialog whose view model comes from a Hilt entry point, built
 * from args kept in the fragment arguments. Once the view is created, effects from the view model
 * drive dismissal, keyboard hiding and error messages. newInstance stores the args and an optional
 * success callback.
 */
package ru.caldefen.presentation.screen.obririx

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.RateOrderBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.hideKeyboard
import app.ui.setInitialArgs
import app.rating.comment.Builder as ComponentBuilder
import app.rating.comment.BinderProvider
import app.rating.comment.RatingCommentView as ObriRixDialogViewImpl
import app.rating.comment.ObriRixDialogBinder as ObriRixDialogViewModel
import app.rating.comment.CommentEffect
import app.di2.LayoutIds
import app.di2.TutorialIconRes
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding as viewBinding

class ObriRixDialogFragment :
    Hilt_ObriRixDialogFragment<ObriRixDialogViewImpl>(LayoutIds.dialog_fragment_rate_purchase) {

    /**
     * Must be set before viewModel is first read, because the factory lambda calls setArgs and
     * build on it; reading it earlier throws.
     */
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel: ObriRixDialogViewModel by ViewModelLazy(
        ObriRixDialogViewModel::class,
        { viewModelStore },
        {
            // Runs only when the factory is needed, that is when no matching view model is already
            // in viewModelStore.
            val args = getInitialArgs<ObriRixDialogArgs>()
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.setArgs(args).build(),
                    BinderProvider::class.java
                ).getBinder()
            )
        }
    )

    override val viewImpl: ObriRixDialogViewImpl by viewProperty {
        ObriRixDialogViewImpl(::binding)
    }

    private var onSuccessCallback: (() -> Unit)? = null

    private val binding by viewBinding(RateOrderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects start being handled only after the view exists, so handleUiLabel can safely
        // reach binding.
        observeInFragment(viewModel.getModelRelay(), ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        configureDialog(dialog)

        // The design_bottom_sheet view is looked up on show rather than at creation; if it is
        // missing, the background and height are simply left unchanged.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(TutorialIconRes.bottom_sheet_background)
                fixHeight(bottomSheet)
            }
        }

        return dialog
    }

    private fun handleUiLabel(uiLabel: CommentEffect) {
        when (uiLabel) {
            CommentEffect.Dismiss -> {
                // The callback fires only on Dismiss, before the dialog closes.
                onSuccessCallback?.invoke()
                dismiss()
            }

            // Submitted and ShowError both clear focus and hide the keyboard; ShowError also shows
            // its message.
            CommentEffect.Submitted -> clearCommentInput()
            is CommentEffect.ShowError -> {
                clearCommentInput()
                showMessage(uiLabel.error)
            }
        }
    }

    private fun clearCommentInput() {
        viewImpl.clearCommentFocus(binding)
        binding.comment.hideKeyboard()
    }

    companion object {

        fun newInstance(
            args: ObriRixDialogArgs,
            onSuccess: (() -> Unit)?
        ): ObriRixDialogFragment {
            // The args go into the arguments bundle, but the callback is a plain field, so it is
            // null in a fragment the system recreates.
            return ObriRixDialogFragment().setInitialArgs(args).apply {
                onSuccessCallback = onSuccess
            }
        }
    }
}
