/*
 * Hosts the restaurants list screen in a Hilt-injected fragment whose view model factory is built
 * from an injected component builder. The builder is bound to the router passed to newInstance, or
 * to the fragment's router when none was given. The view implementation reads the view binding
 * through a function reference, and from onViewCreated the fragment collects the view model's
 * effects, turning ShowError into showError.
 */
package ru.caldefen.presentation.screen.restaurantslist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RestaurantListBinding as FragmentRestaurantsBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.navigation2.CommandRouter as ContainerRouter
import app.di2.LayoutIds
import app.restaurants.injection.RestaurantsListBuilder as ComponentBuilder
import app.restaurants.injection.RestaurantsListComponentProvider
import app.restaurants.injection.RestaurantsListView as RestaurantsListViewImpl
import app.restaurants.injection.RestaurantsListBinder as RestaurantsViewModel
import app.restaurants.injection.RestaurantsListEffect
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class RestaurantsListFragment :
    Hilt_RestaurantsListFragment<RestaurantsListViewImpl>(LayoutIds.fragment_restaurants) {

    companion object {

        /**
         * The router is kept only in a field, so it is null after the system recreates the
         * fragment through its no-argument constructor, and the factory then falls back to router.
         */
        fun newInstance(containerRouter: ContainerRouter?) = RestaurantsListFragment().apply {
            this.containerRouter = containerRouter
        }
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    private var containerRouter: ContainerRouter? = null

    // The factory is built from a component bound to this screen's container router
    override val viewModel: RestaurantsViewModel by ViewModelLazy(
        RestaurantsViewModel::class,
        { viewModelStore },
        {
            // This lambda runs only when the view model store has no view model yet, so
            // componentBuilder must already be injected when viewModel is first read.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withRouter(containerRouter ?: router).build(),
                    RestaurantsListComponentProvider::class.java
                ).getComponent()
            )
        }
    )

    override val viewImpl by viewProperty { RestaurantsListViewImpl(this::binding) }

    private val binding by fragmentViewBinding(FragmentRestaurantsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    /**
     * Any effect other than ShowError falls through the when without action.
     */
    private fun handleUiLabel(label: RestaurantsListEffect) {
        when (label) {
            is RestaurantsListEffect.ShowError -> showError(label.error)

        }
    }
}
