/*
 * Hosts a restaurant screen whose store comes from a component built for this screen out of the
 * injected builder, the router and the arguments stored in the fragment. Once the view exists,
 * effects from the store's viewActions are turned into error and message output, confirmation
 * dialogs, and child dialog fragments for restaurant and product details. The user's answers in
 * those dialogs, and each dismissal check, are sent back as events through viewImpl.emitEvent.
 */
package ru.caldefen.presentation.screen.ralnevan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RestaurantScreenBinding as FragmentSpecificRestaurantBinding
import app.deeplink.DialogHelper
import gk.DualEventNotifier
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment
import ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment
import app.restaurant2.CleanupDialogArgs as CartItemArgs
import app.restaurant2.RestaurantEventSource as RalneVanComponent
import app.restaurant2.RestaurantSectionBuilder as RalneVanComponentBuilder
import app.restaurant2.RestaurantEffect as RalneVanEffect
import app.restaurant2.RestaurantEvent as RalneVanEvent
import app.restaurant2.ScreenComponent as RalneVanStore
import app.restaurant2.RestaurantSectionViewHolder as RalneVanViewImpl
import ui.binding.fragmentViewBinding

/**
 * Hilt generates the Hilt_RalneVanFragment base class from this annotation, and it performs the
 * field injection below.
 */
@AndroidEntryPoint
class RalneVanFragment :
    Hilt_RalneVanFragment<RalneVanViewImpl>(
        LayoutIds.fragment_specific_restaurant
    ), DismissCheck {

    @Inject
    lateinit var componentBuilder: RalneVanComponentBuilder

    @Inject
    lateinit var dualEventNotifier: DualEventNotifier

    // The store is provided through the entry point of a component built for this screen
    override val viewModel: RalneVanStore by ViewModelLazy(
        RalneVanStore::class,
        { viewModelStore },
        {
            // This runs only when viewModel is first read, so componentBuilder must already be
            // injected and the arguments set through newInstance. If viewModelStore already holds
            // a store, that store is reused and the factory built here goes unused.
            val restaurantsComponent = componentBuilder
                .withRouter(router)
                .withArgs(getInitialArgs<RalneVanArgs>())
                .build()
            ViewModelFactory(
                EntryPoints.get(
                    restaurantsComponent,
                    RalneVanComponent::class.java
                ).events()
            )
        }
    )

    /**
     * Passing the binding as a property reference lets the view holder read the current binding
     * later rather than at construction time.
     */
    override val viewImpl by viewProperty { RalneVanViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentSpecificRestaurantBinding::bind)

    /**
     * Each dismissal check sends OnRetryClicked first, and because the result is always true,
     * dismissal is never blocked.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(RalneVanEvent.OnRetryClicked)
        return true
    }

    companion object {
        /**
         * The component lambda reads these arguments back with getInitialArgs, so the fragment
         * should be created through this method.
         */
        fun newInstance(args: RalneVanArgs) = RalneVanFragment().setInitialArgs(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts after super.onViewCreated, so each effect handled here can already
        // use the created views.
        observeInFragment(viewModel.viewActions, ::handleUiLabel)
    }

    /**
     * Each effect type maps to exactly one UI action, and the only data passed on is what the
     * effect carries.
     */
    private fun handleUiLabel(action: RalneVanEffect) = when (action) {
        is RalneVanEffect.ShowError -> showError(action.error)
        is RalneVanEffect.ShowCleanupDialog -> showConfirmDialog(action.args)
        is RalneVanEffect.ShowCleanupRestaurantDialog -> showRetryDialog(action.args)
        is RalneVanEffect.ShowDescriptionDialog -> showRestaurantDescription(
            action.deliveryPrice,
            action.deliveryTime,
            action.workingHours,
            action.address
        )
        is RalneVanEffect.ShowProductDetails -> showProductDescription(
            action.article,
            action.partnerCode
        )
        // Despite its name, this effect shows the product-adding-to-cart message rather than
        // closing a dialog.
        RalneVanEffect.DismissDialog -> showMessage(ResourceIds.msg_product_adding_to_cart)
    }

    /**
     * Confirming sends the same cart args back inside OnCleaningCartButtonClicked, so the store
     * gets the item it asked about; cancelling sends OnBackClicked.
     */
    private fun showConfirmDialog(args: CartItemArgs) {
        DialogHelper.showClearCartDialog(
            requireContext(),
            onConfirm = { viewImpl.emitEvent(RalneVanEvent.OnCleaningCartButtonClicked(args)) },
            onCancel = { viewImpl.emitEvent(RalneVanEvent.OnBackClicked) }
        )
    }

    /**
     * This uses the same pair of events as the clear-cart dialog, so the store cannot tell which
     * of the two dialogs the answer came from.
     */
    private fun showRetryDialog(args: CartItemArgs) {
        DialogHelper.showCartConflictDialog(
            requireContext(),
            onAdd = { viewImpl.emitEvent(RalneVanEvent.OnCleaningCartButtonClicked(args)) },
            onNoAdd = { viewImpl.emitEvent(RalneVanEvent.OnBackClicked) }
        )
    }

    private fun showRestaurantDescription(
        deliveryPrice: Double,
        deliveryTime: String,
        workingHours: String,
        address: String
    ) {
        // Using childFragmentManager ties these dialogs to this fragment's lifecycle.
        RestaurantDescriptionDialogFragment
            .newInstance(
                RestaurantDescriptionDialogArgs(
                    deliveryPrice,
                    deliveryTime,
                    workingHours,
                    address
                )
            )
            .showDialog(childFragmentManager)
    }

    private fun showProductDescription(
        article: String,
        partnerCode: String
    ) {
        TalbeVioDialogFragment
            .newInstance(TalbeVioArgs(article, partnerCode))
            .showDialog(childFragmentManager)
    }
}
