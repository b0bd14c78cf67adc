/*
 * Shows a promo code popup as a bottom sheet dialog that opens fully expanded. Arguments given to
 * newInstance are attached with setInitialArgs and read back with getInitialArgs when the view
 * model is first requested. They are used to build a component for this dialog, and that
 * component's view model provider feeds the factory. Once the view is created, the fragment
 * observes the binder's popup commands and closes itself on Dismiss.
 */
package ru.caldefen.presentation.screen.ads.promocode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PromoPopupBinding as DialogFragmentPromoCodePopupBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.promocode.popup2.PromoCodePopupBuilder as ComponentBuilder
import app.promocode.popup2.PromoCodePopupComponent as PromoCodePopupDialogEntryPoint
import app.promocode.popup2.PromoCodePopupViewHolder as PromoCodePopupDialogViewImpl
import app.promocode.popup2.PromoCodePopupDialogBinder as PromoCodePopupDialogViewModel
import app.promocode.popup2.PopupCommand as UiLabel
import app.di2.LayoutIds
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class PromoCodePopupDialogFragment :
    Hilt_PromoCodePopupDialogFragment<PromoCodePopupDialogViewImpl>(LayoutIds.dialog_fragment_promo_code_popup) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The lambda runs only on first access of viewModel, so componentBuilder must already be
     * injected and the args attached through newInstance before then.
     */
    override val viewModel: PromoCodePopupDialogViewModel by viewModels {
        val component =
            componentBuilder.withArgs(getInitialArgs<PromoCodePopupDialogArgs>()).build()
        val entryPoint = EntryPoints.get(component, PromoCodePopupDialogEntryPoint::class.java)
        ViewModelFactory(entryPoint.viewModelProvider)
    }

    /**
     * The binder given to the base class is this same view model instance.
     */
    override fun getBinder(): PromoCodePopupDialogViewModel {
        return viewModel
    }

    /**
     * The view holder receives a reference to the binding property, not its value, so the binding
     * is read only when the holder uses it.
     */
    override val viewImpl by viewProperty {
        PromoCodePopupDialogViewImpl(::binding)
    }

    override fun createView(): PromoCodePopupDialogViewImpl = viewImpl

    /**
     * If super returns anything other than a BottomSheetDialog, this cast throws a
     * ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bs = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bs.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bs
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each command emitted by the binder is passed to handleUiLabel, which closes the dialog
        // on Dismiss.
        observeInFragment(getBinder().popupCommands, ::handleUiLabel)
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            UiLabel.Dismiss -> dismiss()
        }
    }

    companion object {
        /**
         * Build the dialog through this method rather than the constructor, because the view
         * model's component reads the args attached here.
         */
        fun newInstance(args: PromoCodePopupDialogArgs):
                PromoCodePopupDialogFragment {
            return PromoCodePopupDialogFragment().setInitialArgs(args)
        }
    }

    private val binding by bottomSheetViewBinding(DialogFragmentPromoCodePopupBinding::bind)
}
