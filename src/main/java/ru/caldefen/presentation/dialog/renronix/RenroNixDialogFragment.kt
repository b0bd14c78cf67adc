/*
 * Shows a bottom-sheet dialog whose view model comes from a component built with the dialog's
 * initial arguments. newInstance attaches the arguments to the fragment. On first access to
 * viewModel, those arguments are passed to componentBuilder, and the built component supplies the
 * provider that ViewModelFactory wraps. Once the view exists, the fragment observes the view
 * model's close stream and dismisses itself on a Dismiss label.
 */
package ru.caldefen.presentation.dialog.renronix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import renronix.RenroNixAction
import renronix.RenroNixBinderFactory
import renronix.RenroNixBuilder as ComponentBuilder
import renronix.RenroNixDialogBinder as RenroNixViewModel
import renronix.RenroNixViewHolder as RenroNixDialogViewImpl
import javax.inject.Inject
import ru.caldefen.R
import app.binding.DialogInfoBinding as DialogFragmentRenroNixBinding
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
public class RenroNixDialogFragment :
    Hilt_RenroNixDialogFragment<RenroNixDialogViewImpl>(
        R.layout.dialog_fragment_update_application_two
    ) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Resolved on first access, so componentBuilder must already be injected by then; the factory
     * only creates a view model when the store holds none, so after recreation the stored one is
     * reused.
     */
    override val viewModel: RenroNixViewModel by ViewModelLazy(
        RenroNixViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints
                    .get(
                        componentBuilder.withArgs(getInitialArgs()).build(),
                        RenroNixBinderFactory::class.java
                    )
                    .provider
            )
        }
    )

    override val viewImpl: RenroNixDialogViewImpl by viewProperty {
        // Passes a reference to the property rather than its value, so the binding is read only
        // when the holder asks for it.
        RenroNixDialogViewImpl(::binding)
    }

    private val binding: DialogFragmentRenroNixBinding by bottomSheetViewBinding(
        DialogFragmentRenroNixBinding::bind
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Open the bottom sheet fully expanded
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .also {
                it
                    .behavior
                    .state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Sends every label from closeSubject to handleUiLabel.
        observeInFragment(viewModel.closeSubject, ::handleUiLabel)
    }

    private fun handleUiLabel(label: RenroNixAction) {
        when (label) {
            is RenroNixAction.Dismiss -> {
                dismiss()
            }
        }
    }

    internal companion object {

        /**
         * The arguments are attached to the fragment here, and getInitialArgs reads them back when
         * the view model is first built.
         */
        public fun newInstance(args: RenroNixDialogArgs): RenroNixDialogFragment =
            RenroNixDialogFragment().setInitialArgs(args)
    }
}
