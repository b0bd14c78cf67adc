package ru.caldefen.presentation.screen.favorites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import databinding.FragmentFavoritesBinding
import di.ComponentFactory
import favorites.ComponentBuilder
import app.favorites.ui.FavoritesAction.OnCloseClicked
import app.favorites.ui.FavoritesScreenHost
import favorites.FavoritesViewImpl
import favorites.FavoritesViewModel
import favorites.UiLabel
import favorites.UiLabel.ShowEmpty
import favorites.UiLabel.ShowError
import favorites.UiLabel.ShowLimitAddedMessage
import favorites.UiLabel.ShowMessage
import favorites.UiLabel.ShowRequestError
import favorites.UiLabel.ShowRetry
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

class FavoritesFragment : Hilt_FavoritesFragment(LayoutIds.fragment_favorites), DismissCheck {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    // Builds the screen component from the product state and wraps its entry point in a factory.
    override val viewModel: FavoritesViewModel by ViewModelLazy(FavoritesViewModel::class, { viewModelStore }, {
        // Throws IllegalArgumentException if productState is null when the ViewModel is first
        // requested, since the component cannot be built without it.
        val productState = requireNotNull(this.productState)
        val screenHost = ComponentFactory.create(
            componentBuilder.setProductState(productState).build(),
            FavoritesScreenHost::class.java
        ).provide()

        ViewModelFactory(screenHost)
    })

    /**
     * The binding is passed as a function reference, so it is read on each access rather than
     * captured once.
     */
    override val viewImpl by viewProperty { FavoritesViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentFavoritesBinding::bind)

    private fun handleUiLabel(effect: UiLabel) {
        when (effect) {
            is ShowError -> showError(effect.error)
            is ShowMessage -> showMessage(effect.errorText)
            is ShowRetry -> showProductNotAvailable()
            is ShowRequestError -> showError(effect.errorMessage)
            is ShowEmpty -> showProductAddingToCart()
            is ShowLimitAddedMessage -> showLimitMessage(effect.message)
        }
    }

    private fun showProductNotAvailable() {
        showResMessage(ResourceIds.product_not_available)
    }

    private fun showProductAddingToCart() {
        showResMessage(ResourceIds.msg_product_adding_to_cart)
    }

    /**
     * Closing always proceeds: the close event is sent to the view first, then true lets the
     * dismiss go ahead without waiting for a reply.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(OnCloseClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off effects, so they are observed only once the view exists, because
        // handlers such as showResMessage need it.
        observeInFragment(viewModel.uiLabels, ::handleUiLabel)
    }

    companion object {
        fun create() = FavoritesFragment()
    }
}
