/*
 * Runs a shop map screen: the fragment builds its ShopsBinder view model from a component made
 * with its initial args and drives a ShopsMapView bound to the layout. The map is attached in
 * onStart and detached in onStop. Location permission is checked once the view exists. Effects
 * from the view model move the camera, show messages or errors, or open a shop dialog whose
 * callbacks feed back into the map view.
 */
package ru.caldefen.presentation.screen.shops

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.ShopsMapBinding as ShopsBinding
import app.deeplink.GeoBounds
import dagger.hilt.EntryPoints
import app.dialogs.ShopAddressesDialog
import app.location.LocationProvider
import app.media.PermissionCheckLauncher
import app.order.ui.ShopUi
import app.shops.ShopsBinder
import app.shops.ShopsBuilder
import app.shops.ShopsEffectsProvider as ShopsEntryPoint
import app.shops.ShopsMapView
import app.shops.ShopsEffect as ShopsUiLabel
import app.ui.getInitialArgs
import app.ui.runIfVisible
import app.ui.setInitialArgs
import ui.binding.fragmentViewBinding as viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.model.shop.ShopServiceUiModel
import app.di2.LayoutIds
import ru.caldefen.presentation.util.hasPermissions

@AndroidEntryPoint
class ShopsFragment : Hilt_ShopsFragment<ShopsMapView>(
    LayoutIds.fragment_shops
) {

    /**
     * Holds the dialog from the latest showShopsDialog call so that onDestroyView can dismiss it.
     */
    private var dialog: Dialog? = null

    @Inject
    lateinit var componentBuilder: ShopsBuilder
    @Inject
    lateinit var locationProvider: LocationProvider
    @Inject
    lateinit var distanceUtils: GeoBounds

    override val viewModel: ShopsBinder by ViewModelLazy(
        ShopsBinder::class,
        { viewModelStore },
        {
            // Called on first access to viewModel, so componentBuilder must be injected by then;
            // the component gets the args from getInitialArgs at that moment.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.setArgs(getInitialArgs()).build(),
                    ShopsEntryPoint::class.java
                ).effects()
            )
        }
    )

    override val viewImpl by viewProperty {
        // Passes a reference to binding, not its value, so the view reads the current binding when
        // it needs it.
        ShopsMapView(::binding, distanceUtils)
    }

    companion object {
        fun newInstance(args: ShopsArgs): ShopsFragment {
            return ShopsFragment().setInitialArgs(args)
        }
    }

    private val binding by viewBinding(ShopsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each effect the view model emits is handled by handleUiLabel.
        observeInFragment(viewModel.resultSubject, this::handleUiLabel)
        requestLocationAccess()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with detachMap in onStop, so the map stays bound only between start and stop.
        viewImpl.attachMap(binding)
    }

    override fun onStop() {
        viewImpl.detachMap(binding)
        super.onStop()
    }

    override fun onDestroyView() {
        // Closes any open dialog before the view goes away, since its listener calls into binding
        // and viewImpl.
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * If permission is already held, the map moves to the user's location at once. Otherwise a
     * request is launched. Even on failure, one granted entry is enough: a result with one false
     * and one true value still calls onMyLocationClick.
     */
    private fun requestLocationAccess() {
        if (hasLocationPermission()) {
            viewImpl.onMyLocationClick()
        } else {
            PermissionCheckLauncher(
                activityResultRegistry = requireActivity().activityResultRegistry,
                onPermissionSuccess = {
                    runIfVisible {
                        viewImpl.onListScrolled()
                    }
                },
                onPermissionsFailure = { result ->
                    // Approximate location alone still finds the nearest shops.
                    if (result.values.any { it }) runIfVisible {
                        viewImpl.onMyLocationClick()
                    }
                }
            ).launch(locationProvider.getPermissions())
        }
    }
    
    private fun hasLocationPermission(): Boolean {
        return hasPermissions(locationProvider.getPermissions())
    }

    private fun handleUiLabel(label: ShopsUiLabel) =
        when (label) {
            is ShopsUiLabel.ChangeMapScale -> {
                viewImpl.onZoomRequested(binding, label.isIncrease)
            }
            is ShopsUiLabel.MoveMap -> {
                // Point and camera position are each optional. When both are present, zoomToPoint
                // runs first and the camera position is applied after it.
                label.point?.let { point ->
                    viewImpl.zoomToPoint(binding, point, label.cameraDistance)
                }
                label.cameraPosition?.let { cameraPosition ->
                    viewImpl.onCameraPositionChanged(binding, cameraPosition)
                }
            }
            is ShopsUiLabel.ShowMessage -> {
                // A null message is shown as an empty string.
                showMessage(label.message.orEmpty())
            }
            is ShopsUiLabel.ShowShopDetails -> {
                showShopsDialog(label.shopUiModel, label.services, label.isList)
            }
            is ShopsUiLabel.ShowShopOnMap -> {
                viewImpl.moveToPoint(binding, label.point)
            }
            is ShopsUiLabel.ShowError -> showError(label.error)
        }

    private fun showShopsDialog(
        shopUiModel: ShopUi,
        services: List<ShopServiceUiModel>,
        showAddresses: Boolean
    ) {
        val listener = object : ShopAddressesDialog.Listener {
            override fun onShopSelected(shop: ShopUi) {
                viewImpl.onMapLongTap(shop.point)
            }

            override fun onShowAddresses(shop: ShopUi, isList: Boolean) {
                val shopUiModel = shop
                val detail = isList
                // List mode sends no focus region. Map mode sends the region the map is currently
                // focused on.
                val focusRegion = (if (detail) null else binding.mapView.focusRegion)
                viewImpl.onShopSelected(focusRegion, shopUiModel, detail)
            }

            override fun onDetails() {
                viewImpl.onRouteClick()
            }
        }
        // The field now points to the new dialog, which is shown straight away.
        dialog = ShopAddressesDialog(
            context = requireContext(),
            shop = shopUiModel,
            services = services,
            isList = showAddresses,
            listener = listener
        ).also { it.show() }
    }
}
