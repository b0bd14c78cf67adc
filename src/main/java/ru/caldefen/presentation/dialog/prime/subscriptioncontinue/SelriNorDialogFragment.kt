/*
 * Shows a non-cancelable dialog pinned to the top of the screen, handing a view model and a view
 * implementation to a base fragment through getBinder and createView. The view model comes from a
 * component built with the fragment's initial arguments, so newInstance must set those arguments
 * before the view model or view is first read. The view implementation gets the arguments, a
 * string formatter and a reference to the binding, and the binding's root becomes the fragment
 * view. Once the view exists, the window is restyled and dismiss events from the view model close
 * the dialog.
 */
package ru.caldefen.presentation.dialog.prime.subscriptioncontinue

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.deeplink.StringFormatter
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SelriNorBinding as DialogFragmentSelriNorBinding
import g30.SelriNorComponent
import g30.SelriNorComponentBuilder
import g30.SelriNorDialogBinder as SelriNorDialogViewModel
import g30.SelriNorDialogViewImpl
import g30.SelriNorDialogViewUiLabel
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.dialogViewBinding

@AndroidEntryPoint
class SelriNorDialogFragment :
    Hilt_SelriNorDialogFragment<SelriNorDialogViewImpl>(R.layout.dialog_fragment_prime_subscription_continue) {

    @Inject lateinit var stringHelper: StringFormatter

    @Inject lateinit var componentBuilder: SelriNorComponentBuilder

    private val viewModel by ViewModelLazy(
        SelriNorDialogViewModel::class,
        { viewModelStore },
        {
            // ViewModelLazy calls this factory only when the store holds no instance yet, so a
            // recreated fragment reuses the existing view model instead of building a new
            // component.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs()).build(),
                    SelriNorComponent::class.java
                ).provideBinder()
            )
        }
    )

    private val viewImpl by viewProperty {
        SelriNorDialogViewImpl(
            ::binding,
            getInitialArgs(),
            stringHelper
        )
    }

    private val binding by dialogViewBinding(DialogFragmentSelriNorBinding::inflate)

    override fun getBinder(): SelriNorDialogViewModel = viewModel

    override fun createView() = viewImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()
        observeInFragment(getBinder().dismissEvents, ::handleUiLabel)
    }

    // Transparent full-width window pinned to the top, shifted below the action bar.
    private fun DialogFragment.setupDialogWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            // This adds to the existing offset, and with top gravity it moves the dialog down by
            // the action bar height.
            params.y += requireActivity().resources.getDimensionPixelSize(R.dimen.action_bar_height)
            params.width = MATCH_PARENT
            params.height = WRAP_CONTENT
            setGravity(Gravity.TOP)
            // Assigning attributes back is what makes the window apply the changed values.
            attributes = params
        }
    }

    private fun handleUiLabel(label: SelriNorDialogViewUiLabel) = when (label) {
        is SelriNorDialogViewUiLabel.Dismiss -> dismiss()
    }

    companion object {
        fun newInstance(args: SelriNorDialogArgs) =
            SelriNorDialogFragment()
                .setInitialArgs(args)
                .apply {
                    // Back presses and taps outside cannot close the dialog, so it closes through
                    // the Dismiss label handled by handleUiLabel.
                    isCancelable = false
                }
    }
}
