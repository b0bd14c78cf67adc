/*
 * Hosts the cart screen: it builds the cart view model from a screen component, creates a view
 * delegate over the layout binding, and turns the view model's one-off effects into dialogs, focus
 * changes and loading-state updates. Effects are observed from onViewCreated, so every handler
 * runs while the view and binding exist. The view model's lazy factory reads the injected builder
 * and the router, so it must not be touched before injection.
 */
package ru.caldefen.presentation.screen.cart

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.CartBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.di2.StyleResources
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.deeplink.StringFormatter as PriceTextFormatter
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment<CartViewDelegate>(LayoutIds.fragment_cart) {

    /**
     * Used only inside the view model factory below, where it is given the router and built into
     * the component that supplies the builder provider.
     */
    @Inject
    lateinit var componentBuilder: CartBuilder

    /**
     * Handed to the view delegate when viewImpl is first created.
     */
    @Inject
    lateinit var stringHelper: PriceTextFormatter

    /**
     * Bound to the fragment's view, so it is only valid between view creation and destruction.
     */
    private val binding by fragmentViewBinding(CartBinding::bind)

    // The view model comes from the component built for this screen's router
    override val viewModel by ViewModelLazy(
        CartBinder::class,
        { viewModelStore },
        {
            // This factory runs only on first access to viewModel, so it needs componentBuilder
            // injected and router available by then. Touching viewModel earlier would throw on the
            // uninitialized lateinit.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .setRouter(router)
                        .build(),
                    CartBuilderProvider::class.java
                ).builderProvider
            )
        }
    )

    /**
     * Passes a reference to the binding property rather than its value, so the delegate reads the
     * current binding each time it uses it.
     */
    override val viewImpl by viewProperty { CartViewDelegate(::binding, stringHelper) }

    companion object {
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }

    /**
     * Runs on show/hide transactions; the delegate is told the screen opened each time it becomes
     * visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewImpl.onScreenOpened()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.modelRelay, ::handleUiLabel)
    }

    /**
     * NavigateToCheckout and NavigateToCatalog only switch the delegate's loading state on and
     * off; both message effects share showMessage.
     */
    private fun handleUiLabel(it: CartEffect) = when (it) {
        is CartEffect.ShowMessage -> showMessage(it.message)
        is CartEffect.ShowError -> showError(it.error)
        is CartEffect.NavigateBack -> showClearCartConfirmation()
        is CartEffect.ShowEmptyCart -> clearPromoCode()
        is CartEffect.ShowQuaneDexError -> showErrorDialog(it.error)
        CartEffect.NavigateToCheckout -> setLoadingState(isLoading = true)
        CartEffect.NavigateToCatalog -> setLoadingState(isLoading = false)
        CartEffect.ShowCartCleared -> clearFocus()
        is CartEffect.ShowLimitAddedMessage -> showMessage(it.message)
    }

    /**
     * Takes focus from whichever view in the activity window holds it, then asks the fragment's
     * root view to take focus instead.
     */
    private fun clearFocus() {
        val view = requireActivity().window.currentFocus
        view?.clearFocus()
        binding.root.requestFocus()
    }

    /**
     * Yes calls the delegate's onRetry; No has no listener and only dismisses the dialog.
     */
    private fun showClearCartConfirmation() {
        AlertDialogBuilder(requireContext(), StyleResources.MaterialAlertDialog)
            .setTitle(getString(ResourceIds.delete_cart))
            .setPositiveButton(getString(ResourceIds.action_yes)) { _, _ -> viewImpl.onRetry() }
            .setNegativeButton(getString(ResourceIds.action_no), null)
            .show()
    }

    private fun clearPromoCode() {
        viewImpl.clearPromoCodeInput(binding)
    }

    /**
     * Title and button come from resource ids, while the message is the raw error string from the
     * effect.
     */
    private fun showErrorDialog(error: String) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(ResourceIds.error)
            setMessage(error)
            setPositiveButton(ResourceIds.ok, null)
        }.create().show()
    }

    private fun setLoadingState(isLoading: Boolean) {
        viewImpl.setLoadingState(isLoading)
    }
}
