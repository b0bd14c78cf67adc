/*
 * Shows the email verification screen as a dialog whose view model is built from the arguments
 * given to newInstance. When vm is first read, getInitialArgs supplies those arguments to the
 * injected component builder, and the built component's provider backs the view model factory. An
 * effect from the binder's results stream closes the dialog.
 */
package ru.caldefen.presentation.dialog.emailverify

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import app.binding.ConfirmCurtainBinding as DialogFragmentVerifyEmailBinding

import ui.emailverify.EmailVerifyComponentBuilder
import ui.emailverify.EmailVerifyViewHolder as EmailVerifyDialogViewImpl
import ui.emailverify.ComponentProvider as EmailVerifyEntryPoint
import ui.emailverify.EmailVerifyDialogBinder as EmailVerifyViewModel
import ui.emailverify.EmailVerifyEffect

import app.ui.getInitialArgs
import app.ui.setInitialArgs

import javax.inject.Inject

import app.di2.LayoutIds

import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty

import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class EmailVerifyDialogFragment :
    Hilt_EmailVerifyDialogFragment<EmailVerifyDialogViewImpl>(LayoutIds.dialog_fragment_verify_email) {

    /**
     * Hilt injects this field when the fragment attaches, so reading vm before then makes the
     * lateinit access throw.
     */
    @Inject lateinit var componentBuilder: EmailVerifyComponentBuilder

    // The view model comes from a component built with this dialog's arguments
    private val vm: EmailVerifyViewModel by ViewModelLazy(
        EmailVerifyViewModel::class,
        { this.viewModelStore },
        {
            // This block runs on first access of vm. If the view model store already holds this
            // class, the stored view model is returned and the new component goes unused.
            val args = getInitialArgs<EmailVerifyDialogArgs>()
            val c = componentBuilder.withArgs(args).build()
            ViewModelFactory(EntryPoints.get(c, EmailVerifyEntryPoint::class.java).getDialogProvider())
        }
    )

    override val viewImpl by viewProperty { EmailVerifyDialogViewImpl(::binding) }
    private val binding by bottomSheetViewBinding(DialogFragmentVerifyEmailBinding::bind)

    override fun getBinder(): EmailVerifyViewModel = vm
    override fun createView(): EmailVerifyDialogViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(getBinder().results, ::handleUiLabel)
    }

    /**
     * The when is used as an expression, so it must cover every EmailVerifyEffect, and a new
     * effect type will not compile until it is handled here.
     */
    private fun handleUiLabel(label: EmailVerifyEffect) = when (label) {
        EmailVerifyEffect.DismissEffect -> dismiss()
    }

    companion object {

        fun newInstance(args: EmailVerifyDialogArgs): EmailVerifyDialogFragment {
            return EmailVerifyDialogFragment().setInitialArgs(args)
        }
    }
}
