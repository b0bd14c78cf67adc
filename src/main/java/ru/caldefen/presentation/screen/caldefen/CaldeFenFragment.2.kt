/*
 * Shows a promotion screen whose view model is built by an injected deep-link factory from the
 * promotion title and the optional "state" and "payload" arguments. Clicks from the banner adapter
 * become ScreenEvents sent to the view model. The view model's state stream refreshes the
 * adapter's prizes, and its label stream opens the add-product dialog. The factory must be
 * injected before the view model is first read, which here happens in onViewCreated.
 */
package ru.caldefen.presentation.screen.caldefen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMySparBinding
import javax.inject.Inject
import app.caldefen.viewmodel.DialogCommand
import app.caldefen.viewmodel.CaldeFenDeepLinkFactory
import app.caldefen.viewmodel.CaldeFenModel
import app.caldefen.viewmodel.ScreenEvent
import res.R
import ru.caldefen.presentation.extensions.launchAndRepeatWithViewLifecycle
import ru.caldefen.presentation.model.AddProductParams

@AndroidEntryPoint
internal class CaldeFenFragment : Fragment(R.layout.fragment_my_spar) {

    // Extra values handed to the view model factory
    private val state: String? get() = arguments?.getString("state")
    private val payload: String? get() = arguments?.getString("payload")

    /**
     * The factory lambda runs only on first access to viewModel, so the lateinit factory must
     * already be injected by then or access throws.
     */
    val viewModel: CaldeFenViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.createScreen(getString(R.string.promotion), state, payload) as T
        }
    }

    @Inject
    internal lateinit var factory: CaldeFenDeepLinkFactory

    /**
     * Built with the fragment, but each callback reads viewModel only when clicked; itemClick
     * sends both halves of the productsOnDisplay pair.
     */
    private val adapter = BannerAdapterDelegate(
        itemClick = {
            viewModel.onEvent(ScreenEvent.ClickedAddComboToCart(it.productsOnDisplay.first, it.productsOnDisplay.second))
        },
        showAllClick = {
            viewModel.onEvent(ScreenEvent.ClickedShowAll)
        },
        productClick = { product, analyticsData ->
            viewModel.onEvent(ScreenEvent.ClickedGalbeRenProduct(product, analyticsData))
        },
    )

    private val binding by viewBinding(FragmentMySparBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect(::handleState)
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.label.observe(viewLifecycleOwner, ::handleUiLabel)
    }

    private fun handleState(model: CaldeFenModel) {
        adapter.prizes = model.prizes
    }


    /**
     * Returns Unit? so the when can be an expression; any command other than ShowAddProduct yields
     * null and is ignored.
     */
    private fun handleUiLabel(label: DialogCommand): Unit? = when (label) {
        is DialogCommand.ShowAddProduct -> showAddProduct(label.params, label.buyAfterAdding)
        else -> null
    }

    // Buys the product once the add-product dialog is closed, if requested
    private fun showAddProduct(params: AddProductParams, buyAfterAdding: Boolean) {
        AddProductDialog.show(childFragmentManager, params) {
            if (buyAfterAdding) {
                viewModel.onEvent(ScreenEvent.BuyProduct(params))
            }
        }
    }

}
