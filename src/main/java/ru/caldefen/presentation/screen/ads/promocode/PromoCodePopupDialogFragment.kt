package ru.caldefen.presentation.screen.ads.promocode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogFragmentPromoCodePopupBinding
import di.ComponentFactory
import fragmentargs.getInitialArgs
import fragmentargs.setInitialArgs
import javax.inject.Inject
import promocodepopup.ComponentBuilder
import promocodepopup.PromoCodePopupDialogEntryPoint
import promocodepopup.PromoCodePopupDialogViewImpl
import promocodepopup.PromoCodePopupDialogViewModel
import promocodepopup.UiLabel
import res.R
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.dialogViewBinding

@AndroidEntryPoint
class PromoCodePopupDialogFragment :
    Hilt_PromoCodePopupDialogFragment(R.layout.dialog_fragment_promo_code_popup) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory lambda runs only when the view model is first created, so the component is built
     * from the initial args once per view-model lifetime, not on every access.
     */
    private val binder by viewModels<PromoCodePopupDialogViewModel> {
        val component =
            componentBuilder.args(getInitialArgs<PromoCodePopupDialogArgs>()).build()
        val entryPoint = ComponentFactory.get(component, PromoCodePopupDialogEntryPoint::class.java)
        ViewModelFactory(entryPoint.viewModelProvider())
    }

    override fun getBinder(): PromoCodePopupDialogViewModel {
        return binder
    }

    /**
     * Created lazily per view, so it holds binding by reference rather than a captured instance.
     */
    private val viewImpl by viewProperty {
        PromoCodePopupDialogViewImpl(::binding)
    }

    override fun createView() = viewImpl

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The cast relies on the superclass creating a BottomSheetDialog; any other dialog type
        // throws here.
        val bs = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        bs.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bs
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed after super.onViewCreated so the view exists when a label such as Close
        // arrives.
        observeInFragment(getBinder().uiLabels(), ::handleUiLabel)
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.Close -> dismiss()
        }
    }

    companion object {
        fun newInstance(args: PromoCodePopupDialogArgs):
                PromoCodePopupDialogFragment {
            // Arguments travel in the fragment's arguments so they survive recreation and are read
            // back by getInitialArgs.
            return PromoCodePopupDialogFragment().setInitialArgs(args)
        }
    }

    private val binding by dialogViewBinding(DialogFragmentPromoCodePopupBinding::bind)
}
