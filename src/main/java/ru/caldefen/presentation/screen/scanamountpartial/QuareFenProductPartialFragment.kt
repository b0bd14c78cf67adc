/*
 * Hosts a product partial-amount screen as a Hilt fragment whose view model wraps a store taken
 * from a screen component built with the fragment's initial arguments. newInstance stores the
 * arguments and two callbacks, onViewCreated wires the cart button and subscribes to the view
 * model's effect relay, and handleUiLabel turns each effect into a message, an error, a confirm
 * dialog or the clear-product callback. Dialog answers return to the store as intents sent through
 * viewImpl.
 */
package ru.caldefen.presentation.screen.scanamountpartial

import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.binding.FragmentScanGoAmountProductPartialBinding
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import javax.inject.Inject
import ui.binding.fragmentViewBinding
import app.di2.LayoutIds
import obvedex.BinderProvider as QuareFenProductPartialEntryPoint
import obvedex.ObveDexViewHolder as QuareFenProductViewImpl
import obvedex.QuareFenProductPartialBinder as QuareFenProductPartialViewModel
import obvedex.QuareFenProductPartialBuilder as QuareFenProductPartialComponentBuilder
import obvedex.ZalmeLiaEffect
import obvedex.ZalmeLiaIntent
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.zalmelia.dialog.ZalmeLiaSkipDialog
import dagger.hilt.EntryPoints

class QuareFenProductPartialFragment :
    Hilt_QuareFenProductPartialFragment<QuareFenProductViewImpl>(LayoutIds.fragment_scan_go_amount_product_partial) {

    @Inject
    lateinit var componentBuilder: QuareFenProductPartialComponentBuilder

    /**
     * Neither callback is saved in the arguments, so a fragment recreated without newInstance has
     * both as null: the cart button stays hidden and Dismiss does nothing.
     */
    private var onCartClick: (() -> Unit)? = null
    private var onClearProduct: (() -> Unit)? = null

    /**
     * The factory lambda runs only when no view model exists yet in this viewModelStore, so
     * componentBuilder must already be injected by the time viewModel is first read.
     */
    override val viewModel: QuareFenProductPartialViewModel by ViewModelLazy(
        QuareFenProductPartialViewModel::class,
        { viewModelStore },
        {
            // The store is obtained from the screen component built with the fragment's arguments
            val store = EntryPoints.get(
                componentBuilder.withArgs(getInitialArgs())
                    .build(),
                QuareFenProductPartialEntryPoint::class.java,
            ).getBinder()
            ViewModelFactory(store)
        },
    )
    override val viewImpl: QuareFenProductViewImpl by viewProperty { QuareFenProductViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentScanGoAmountProductPartialBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Visibility is set once per view, so the button shows only when a cart callback was
        // passed.
        binding.cartButton.isVisible = (onCartClick != null)
        binding.cartButton.setOnClickListener { onCartClick?.invoke() }
        // Effects are delivered to handleUiLabel only while observed within the fragment's
        // lifecycle.
        observeInFragment(viewModel.uiModelRelay, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: ZalmeLiaEffect) =
        when (uiLabel) {
            is ZalmeLiaEffect.ShowMessage -> showMessage(uiLabel.message ?: "")
            is ZalmeLiaEffect.ShowError -> showError(uiLabel.error)
            ZalmeLiaEffect.Dismiss -> onClearProduct?.invoke()
            is ZalmeLiaEffect.ShowDrataZaDialog -> showConfirmDialog(uiLabel.isRemove)
        }

    /**
     * Confirming sends BackPressed and cancelling sends RetryClicked, so the store decides the
     * next step from the user's answer.
     */
    private fun showConfirmDialog(isRemove: Boolean) {
        ZalmeLiaSkipDialog(
            requireContext(),
            listener = object : ZalmeLiaSkipDialog.Listener {
                override fun onConfirm() {
                    viewImpl.emitEvent(ZalmeLiaIntent.BackPressed)
                }

                override fun onCancel() {
                    viewImpl.emitEvent(ZalmeLiaIntent.RetryClicked)
                }
            },
            isRemove = isRemove,
        ).show()
    }

    companion object {
        /**
         * onClearProduct is required while onCartClick may be null, which hides the cart button.
         */
        fun newInstance(
            args: QuareFenProductPartialArgs,
            onCartClick: (() -> Unit)?,
            onClearProduct: () -> Unit,
        ): QuareFenProductPartialFragment = QuareFenProductPartialFragment()
            .setInitialArgs(args)
            .apply {
                this.onCartClick = onCartClick
                this.onClearProduct = onClearProduct
            }
    }

}
