package ru.caldefen.presentation.dialog.emailverify

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogFragmentVerifyEmailBinding

import emailverify.EmailVerifyComponentBuilder
import emailverify.EmailVerifyDialogViewImpl
import emailverify.EmailVerifyEntryPoint
import emailverify.EmailVerifyViewModel
import emailverify.UiLabel

import app.ui.getInitialArgs
import app.ui.setInitialArgs

import javax.inject.Inject

import app.di2.LayoutIds

import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty

import viewbinding.bottomSheetViewBinding

@AndroidEntryPoint
class EmailVerifyDialogFragment :
    HiltDI2BottomSheetDialogFragment<DialogFragmentVerifyEmailBinding>(LayoutIds.dialog_fragment_verify_email) {

    @Inject lateinit var componentBuilder: EmailVerifyComponentBuilder

    // The view model comes from a component built with this dialog's arguments
    private val vm: EmailVerifyViewModel by ViewModelLazy(
        EmailVerifyViewModel::class,
        { this.viewModelStore },
        {
            // Runs on first access to vm, not at construction, so the arguments set by newInstance
            // and the injected componentBuilder are already in place.
            val args = getInitialArgs<EmailVerifyDialogArgs>()
            val c = componentBuilder.args(args).build()
            ViewModelFactory(EntryPoints.get(c, EmailVerifyEntryPoint::class.java).viewModelProvider())
        }
    )

    /**
     * Built lazily and tied to the view's lifetime; it reads the binding through a reference, so
     * it always sees the binding of the current view.
     */
    private val viewImpl by viewProperty { EmailVerifyDialogViewImpl(::binding) }
    private val binding by bottomSheetViewBinding(DialogFragmentVerifyEmailBinding::bind)

    override fun getBinder(): EmailVerifyViewModel = vm
    override fun createView(): EmailVerifyDialogViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed only after the view exists, so a Dismiss label can never arrive
        // before the dialog has a view to close.
        observeInFragment(getBinder().uiLabels, ::handleUiLabel)
    }

    private fun handleUiLabel(label: UiLabel) = when (label) {
        UiLabel.Dismiss -> dismiss()
    }

    companion object {

        /**
         * The only way shown to pass arguments; a fragment created without them leaves
         * getInitialArgs nothing to read when the view model is built.
         */
        fun newInstance(args: EmailVerifyDialogArgs): EmailVerifyDialogFragment {
            return EmailVerifyDialogFragment().setInitialArgs(args)
        }
    }
}
