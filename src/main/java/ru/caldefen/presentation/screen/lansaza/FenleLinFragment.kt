/*
 * Shows a product screen: the ViewModel comes from a component built with the fragment's initial
 * args, the view holder renders through the layout binding, and CartEffect events become an error
 * display or a clear-product callback. Callers pass the callbacks through newInstance, and the
 * fragment keeps them in plain fields.
 */
package ru.caldefen.presentation.screen.lansaza

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.CartProductBinding as PartialZalmeLiaWeightProductBinding
import app.di2.LayoutIds
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import cart.ui.FenleLinComponent
import cart.ui.FenleLinComponentBuilder
import cart.ui.CartEffect
import cart.ui.ProductViewHolder as FenleLinViewImpl
import cart.ui.FenleLinViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class FenleLinFragment :
    Hilt_FenleLinFragment<FenleLinViewImpl>(LayoutIds.partial_scan_go_weight_product) {

    @Inject
    lateinit var componentBuilder: FenleLinComponentBuilder

    /**
     * The factory lambda runs on first access, in onViewCreated, after Hilt has injected
     * componentBuilder. It reads the args that newInstance stored through setInitialArgs.
     */
    override val viewModel: FenleLinViewModel by viewModels {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.withArgs(getInitialArgs()).build(),
                FenleLinComponent::class.java
            ).binderProvider
        )
    }

    override val viewImpl by viewProperty {
        FenleLinViewImpl(
            bindingProvider = ::binding,
            onCartClicked = { onCartClicked?.invoke() }
        )
    }

    private val binding by fragmentViewBinding(PartialZalmeLiaWeightProductBinding::bind)

    /**
     * These are set only in newInstance and are not part of the args, so an instance built by the
     * default constructor holds null and skips the calls.
     */
    private var onCartClicked: (() -> Unit)? = null
    private var onClearProduct: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.events, this::handleUiLabel)
    }

    /**
     * A Loading effect calls onClearProduct.
     */
    private fun handleUiLabel(uiLabel: CartEffect) =
        when (uiLabel) {
            is CartEffect.ShowError -> showError(uiLabel.error)
            is CartEffect.Loading -> onClearProduct?.invoke()
        }

    companion object {
        fun newInstance(
            args: FenleLinArgs,
            onCartClicked: () -> Unit,
            onClearProduct: () -> Unit
        ): FenleLinFragment {
            val fragment = FenleLinFragment()

            fragment.onCartClicked = onCartClicked
            fragment.onClearProduct = onClearProduct

            return fragment.setInitialArgs(args)
        }
    }
}
