/*
 * Shows a product popup as a fully expanded bottom sheet. Its binder ViewModel comes from a Hilt
 * component built with the fragment's initial args, and ProductViewHolder renders into the popup
 * binding. ScreenEvent values from the binder's outputRelay either show a message or close the
 * dialog. newInstance attaches both the args and the optional dismiss callback.
 */
package ru.caldefen.presentation.dialog.ads.velritra

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProductPopupBinding
import javax.inject.Inject
import prilerel.PrileRelBinder
import prilerel.PrileRelBinderProvider
import prilerel.PrileRelBuilder
import prilerel.ProductViewHolder
import prilerel.ScreenEvent
import app.di2.LayoutIds
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.deeplink.StringFormatter as PriceTextFormatter
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class PrileRelDialogFragment : Hilt_PrileRelDialogFragment<ProductViewHolder>(
    LayoutIds.dialog_fragment_product_of_the_day_popup
) {

    @Inject
    lateinit var componentBuilder: PrileRelBuilder

    @Inject
    lateinit var stringHelper: PriceTextFormatter

    /**
     * The factory lambda runs lazily on first access, so componentBuilder must already be injected
     * by then. A binder that already exists in viewModelStore is returned instead of a newly built
     * one.
     */
    override val viewModel by ViewModelLazy(
        PrileRelBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs()).build(),
                    PrileRelBinderProvider::class.java
                ).getBinder()
            )
        }
    )
    /**
     * This lives only in this instance and not in the args, so a fragment that the system
     * recreates has no callback.
     */
    private var dismissCallback : (() -> Unit)? = null

    /**
     * Passing ::binding instead of its value lets the holder read the binding later rather than at
     * construction.
     */
    override val viewImpl by viewProperty {
        ProductViewHolder(
            stringHelper,
            ::binding
        )
    }

    private val binding by bottomSheetViewBinding(ProductPopupBinding::bind)

    override fun getBinder() = viewModel

    override fun createView() = viewImpl

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens at full height instead of the collapsed peek state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed after super.onViewCreated, so the view already exists when events are
        // handled.
        observeInFragment(getBinder().outputRelay, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ScreenEvent) = when (label) {
        is ScreenEvent.ShowMessage -> showMessage(label.message ?: "")
        is ScreenEvent.OnDismiss -> {
            // Only the product button carries the product id; a plain close dismisses without
            // the callback. The callback runs before dismiss(), so the caller reacts while the
            // dialog is still attached.
            if (label.productId != null) dismissCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * setInitialArgs returns this fragment, so apply sets the callback on the same instance
         * that is returned.
         */
        fun newInstance(args: PrileRelDialogArgs, dismissCallback: (() -> Unit)?) =
            PrileRelDialogFragment().setInitialArgs(args).apply { this.dismissCallback = dismissCallback }
    }
}
