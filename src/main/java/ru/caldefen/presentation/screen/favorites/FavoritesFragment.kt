/*
 * Hosts the favorites screen as a Hilt fragment. The view model is created lazily from a screen
 * component built with the parent fragment's router, and the view wrapper reads the view binding
 * through a property reference. Once the view exists, one-off effects from the view model are
 * observed and turned into messages. Closing the screen is reported as a close event.
 */
package ru.caldefen.presentation.screen.favorites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.CatalogBinding as FragmentFavoritesBinding
import app.favorites.ui.FavoritesBinderBuilder as ComponentBuilder
import app.navigation2.RouterProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.favorites.ui.FavoritesAction.OnCloseClicked
import app.favorites.ui.FavoritesScreenHost
import app.favorites.ui.FavoritesViewHolder as FavoritesViewImpl
import app.favorites.ui.FavoritesBinder as FavoritesViewModel
import app.favorites.ui.FavoritesEffect
import app.favorites.ui.FavoritesEffect.ShowEmpty
import app.favorites.ui.FavoritesEffect.ShowError
import app.favorites.ui.FavoritesEffect.ShowLimitAddedMessage
import app.favorites.ui.FavoritesEffect.ShowMessage
import app.favorites.ui.FavoritesEffect.ShowRequestError
import app.favorites.ui.FavoritesEffect.ShowRetry
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment<FavoritesViewImpl>(LayoutIds.fragment_favorites), DismissCheck {

    /**
     * Hilt sets this during attachment, so it is ready before the lazy view model below first
     * reads it.
     */
    @Inject
    lateinit var componentBuilder: ComponentBuilder

    // Builds the screen component for the tab container's router and wraps its entry point in a
    // factory.
    override val viewModel: FavoritesViewModel by ViewModelLazy(FavoritesViewModel::class, { viewModelStore }, {
        // Throws if this fragment is not nested in a parent, or if that parent is not a
        // RouterProvider.
        val router = (requireParentFragment() as RouterProvider).getRouter()
        val screenHost = EntryPoints.get(
            componentBuilder.withRouter(router).build(),
            FavoritesScreenHost::class.java
        ).getStateFlow()

        ViewModelFactory(screenHost)
    })

    /**
     * Passing ::binding rather than its value lets the wrapper read the binding when it needs it
     * instead of at construction.
     */
    override val viewImpl by viewProperty { FavoritesViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentFavoritesBinding::bind)

    private fun handleUiLabel(effect: FavoritesEffect) {
        // ShowRetry and ShowEmpty carry no text, so they map to fixed string resources; the other
        // effects show the text they carry.
        when (effect) {
            is ShowError -> showError(effect.error)
            is ShowMessage -> showMessage(effect.errorText)
            is ShowRetry -> showProductNotAvailable()
            is ShowRequestError -> showMessage(effect.errorMessage)
            is ShowEmpty -> showProductAddingToCart()
            is ShowLimitAddedMessage -> showMessage(effect.message)
        }
    }

    private fun showProductNotAvailable() {
        showMessage(ResourceIds.product_not_available)
    }

    private fun showProductAddingToCart() {
        showMessage(ResourceIds.msg_product_adding_to_cart)
    }

    /**
     * Always returns true, so dismissal is never blocked; the close event is emitted first.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(OnCloseClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view exists; this is also the first access that creates the
        // view model.
        observeInFragment(viewModel.eventRelay, ::handleUiLabel)
    }

    companion object {
        fun create() = FavoritesFragment()
    }
}
