/*
 * Shows a map of pickup shops and turns the store's map effects into map and dialog actions. The
 * store is built once through a DI component created from this screen's arguments, and
 * `viewModel.output` is observed from `onViewCreated`. Each effect is routed to the map delegate:
 * errors, camera moves, shop details, dismissal, and the location permission flow. The map runs
 * between `onStart` and `onStop`, and closing a shop details dialog hands the map view back to the
 * delegate.
 */
package ru.caldefen.presentation.screen.shopselect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.yandex.mapkit.geometry.Point
import dagger.hilt.android.AndroidEntryPoint
import app.pickup.HasPickupStore
import app.pickup.MapEffect
import app.pickup.PickupMapDelegate as ShopSelectViewImpl
import app.pickup.ShopSelectBinder
import app.pickup.ShopSelectBuilder
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.location.LocationProvider
import app.media.PermissionCheckLauncher
import ru.caldefen.R
import app.binding.MapListBinding as FragmentShopSelectBinding
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogArgs
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.shopdetails.ShopDetailsDialogFragment
import ru.caldefen.presentation.util.hasPermissions
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
internal class ShopSelectFragment : Hilt_ShopSelectFragment<ShopSelectViewImpl>(R.layout.fragment_shop_select) {

    @Inject
    lateinit var componentBuilder: ShopSelectBuilder

    @Inject
    lateinit var locationProvider: LocationProvider

    // The permission dialog is shown at most once per fragment instance
    private var locationPermissionRequested = false

    // The store comes from a component built with this screen's arguments
    override val viewModel: ShopSelectBinder by viewModels {
        // Reads the arguments that `newInstance` attached, so the fragment should be created
        // through it.
        val component = componentBuilder.withArgs(getInitialArgs()).build()
        val provider = EntryPoints.get(component, HasPickupStore::class.java).store
        ViewModelFactory(provider)
    }

    override val viewImpl: ShopSelectViewImpl
        by viewProperty { ShopSelectViewImpl(::binding) }

    private val binding: FragmentShopSelectBinding by fragmentViewBinding(FragmentShopSelectBinding::bind)

    private fun requestLocationPermission() {
        // If permission is already granted, the mode is switched on straight away; otherwise the
        // request runs only on the first call, and later calls change nothing.
        if (hasLocationPermission()) {
            viewImpl.onModeChanged(true)
        } else if (!locationPermissionRequested) {
            locationPermissionRequested = true
            // The launcher is registered with the activity's result registry. A denial calls
            // `onModeChanged(false)` and a grant calls `onModeChanged(true)`.
            val permissionLauncher = PermissionCheckLauncher(
                activityResultRegistry = requireActivity().activityResultRegistry,
                onPermissionsFailure = {
                    viewImpl.onModeChanged(false)
                },
                onPermissionSuccess = {
                    viewImpl.onModeChanged(true)
                }
            )
            permissionLauncher.launch(locationProvider.getPermissions())
        }
    }

    private fun handleUiLabel(label: MapEffect) {
        when (label) {
            is MapEffect.ShowError -> showError(label.error)
            is MapEffect.MoveMapCameraToPoint -> viewImpl.onPointSelected(
                mapView = binding.mapView,
                point = label.point
            )
            is MapEffect.ShopDetails -> onShopSelected(
                shopAddress = label.shopAddress,
                shopHours = label.shopHours,
                point = label.shopLocation
            )
            MapEffect.Dismiss -> resetMap()
            // The loading effect starts the location permission check described above.
            MapEffect.ShowLoading -> requestLocationPermission()
        }
    }

    private fun hasLocationPermission(): Boolean {
        return hasPermissions(locationProvider.getPermissions())
    }

    private fun resetMap() {
        viewImpl.showConfirmButton(binding)
    }

    private fun showShopDetails(args: ShopDetailsDialogArgs) {
        ShopDetailsDialogFragment
            .newInstance(args)
            .doOnDismiss {
                // When the dialog closes, the workspace is hidden and the same map view is passed
                // back to the delegate.
                viewImpl.onWorkspaceHidden()
                viewImpl.onMapViewCreated(binding.mapView)
            }.showDialog(childFragmentManager)
    }

    private fun onShopSelected(
        shopAddress: String,
        shopHours: String,
        point: Point,
    ) {
        // The camera is moved with the half-focus variant before the dialog is shown.
        viewImpl.onPointSelectedWithHalfFocus(
            mapView = binding.mapView,
            point = point,
        )
        val dialogArgs = ShopDetailsDialogArgs(
            shopAddress = shopAddress,
            shopOpeningHours = shopHours,
        )
        showShopDetails(dialogArgs)
    }

    override fun onStart() {
        super.onStart()
        viewImpl.startMap(binding)
    }

    override fun onStop() {
        // The map is stopped before `super.onStop()`, mirroring `onStart`, where it starts after
        // `super.onStart()`.
        viewImpl.stopMap(binding)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is made each time a view is created, so effects are handled only while
        // a view and its binding exist.
        observeInFragment(viewModel.output, ::handleUiLabel)
    }

    companion object {

        fun newInstance(args: ShopSelectArgs): ShopSelectFragment {
            return ShopSelectFragment().setInitialArgs(args)
        }
    }
}
