package ru.caldefen.presentation.dialog.ads.velritra

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import args.getInitialArgs
import args.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import component.ComponentFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProductPopupBinding
import javax.inject.Inject
import popup.ComponentBuilder
import popup.FavoritesController
import popup.MenuAction
import popup.PrileRelDialogViewImpl
import popup.PrileRelDialogViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.deeplink.StringFormatter as PriceTextFormatter
import viewbinding.bottomSheetViewBinding

@AndroidEntryPoint
class PrileRelDialogFragment : Hilt_PrileRelDialogFragment(
    LayoutIds.dialog_fragment_product_of_the_day_popup
) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    @Inject
    lateinit var stringHelper: PriceTextFormatter

    override val binder by ViewModelLazy(
        PrileRelDialogViewModel::class,
        { viewModelStore },
        {
            // The component is built from the arguments set by newInstance, so the fragment must
            // be created through it; otherwise getInitialArgs has nothing to read.
            ViewModelFactory(
                ComponentFactory.create(
                    component = componentBuilder.args(getInitialArgs()).build(),
                    featureClass = FavoritesController::class.java
                ).viewModelProvider()
            )
        }
    )
    /**
     * Held only in this instance and not saved in arguments, so after recreation from saved state
     * it is null and Dismiss just closes the dialog.
     */
    private var dismissCallback : (() -> Unit)? = null

    override val viewImpl by viewProperty {
        PrileRelDialogViewImpl(
            stringHelper,
            ::binding
        )
    }

    private val binding by bottomSheetViewBinding(ProductPopupBinding::bind)

    /**
     * Opening expanded shows the whole popup at once instead of the bottom sheet's collapsed peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed in onViewCreated because snackbars and dismiss need the view; labels are
        // handled through observeInFragment, tied to this fragment.
        observeInFragment(binder.uiLabels, ::handleUiLabel)
    }

    private fun handleUiLabel(label: MenuAction) = when (label) {
        is MenuAction.ShowMessage -> showSnackbar(label.text)
        is MenuAction.Dismiss -> {
            // The callback runs before dismiss(), so the caller reacts while the dialog is still
            // attached.
            dismissCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance(args: PrileRelDialogArgs, dismissCallback: (() -> Unit)?) =
            PrileRelDialogFragment().setInitialArgs(args).apply { this.dismissCallback = dismissCallback }
    }
}
