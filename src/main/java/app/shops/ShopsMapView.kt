/*
 * Drives a shop-finder screen that switches between a MapKit map and a list of shops, turning user
 * input into MapAction events. Buttons, map taps, camera gestures and list-row clicks all leave
 * through emitEvent. State comes back as a MapListModel to renderModel, which picks the page,
 * fills the list and redraws every placemark from scratch. Each shop placemark carries its ShopUi
 * as userData, which is how a map tap is traced back to a shop. attachMap and detachMap must
 * bracket the host's start and stop, so the map runs and its tap and camera listeners stay
 * registered only in between.
 */
package app.shops

import android.graphics.PointF
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ui.pickup.ShopAdapter as ShopsAdapter
import ui.binding.BaseMviView
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.VisibleRegion
import com.yandex.runtime.image.ImageProvider
import app.binding.ShopsMapBinding as FragmentShopsBinding
import app.deeplink.GeoBounds
import app.order.ui.ShopUi as ShopUiModel
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.di2.ViewIds
import app.shops.MapListModel.ViewPage
import app.ui.isNightMode

class ShopsMapView(
    binding: () -> FragmentShopsBinding,
    private val distanceUtils: GeoBounds,
) : BaseMviView<FragmentShopsBinding, MapListModel, MapAction>(binding),
    MapObjectTapListener {

    /**
     * Built on first access, which happens in setupShopList during init; passing this sends row
     * clicks back through this view's emitEvent.
     */
    private val adapter: Lazy<ShopsAdapter> = lazy {
        ShopsAdapter(ShopClickAction(this))
    }

    /**
     * Only camera moves caused by user gestures emit an event; moves made by zoomBy report a
     * non-gesture reason and stay silent.
     */
    private val cameraListener = CameraListener { _, _, reason, _ ->
        if (reason == CameraUpdateReason.GESTURES) {
            emitEvent(MapAction.OnMapReady)
        }
    }

    init {
        // Runs at construction, so every listener and the adapter are in place before the first
        // renderModel call.
        bindViewEvents(binding())
    }

    private fun bindViewEvents(binding: FragmentShopsBinding) {
        setupHeader(binding)
        setupListeners(binding)
        setupShopList(binding)
        setupNightMode(binding)
        setupLayoutListener(binding)
    }

    /* ---------- INIT HELPERS ---------- */

    private fun setupHeader(binding: FragmentShopsBinding) {

        binding.actionBar.title.setText(context.getString(ResourceIds.shops_caption))

        binding.actionBar.backIcon.setOnClickListener {
            emitEvent(MapAction.OnBackClicked)
        }
    }

    private fun setupListeners(binding: FragmentShopsBinding) {

        binding.filtersButton.setOnClickListener {

            val position = binding.mapView.map.cameraPosition

            // In list mode the map is hidden, so FiltersClicked carries a null region but still
            // carries the map's last camera position.
            val region = if (binding.mapView.visibility == View.VISIBLE)
                binding.mapView.focusRegion
            else null

            emitEvent(MapAction.FiltersClicked(position, region))
        }

        binding.navigationImage.setOnClickListener {
            emitEvent(MapAction.OnMapTapped)
        }

        binding.zoomIncreaseText.setOnClickListener {
            emitEvent(MapAction.OnListScrolled)
        }

        binding.zoomDecreaseText.setOnClickListener {
            emitEvent(MapAction.OnSearchClicked)
        }

        binding.onMapButton.setOnClickListener {
            // With no toggle button checked, the click only checks the map button and emits
            // nothing itself.
            if (binding.toggleGroup.checkedButtonId != View.NO_ID) {
                emitEvent(MapAction.OnMyLocationClicked)
            } else {
                binding.toggleGroup.check(ViewIds.btnOnMap)
            }
        }

        binding.inListButton.setOnClickListener {

            if (binding.toggleGroup.checkedButtonId != View.NO_ID) {

                // Unlike the filters button, this reads focusRegion whether or not the map is
                // visible.
                val region = binding.mapView.focusRegion

                emitEvent(
                    MapAction.ShowShopList(region)
                )

            } else {

                binding.toggleGroup.check(ViewIds.btnInList)
            }
        }
    }

    private fun setupShopList(binding: FragmentShopsBinding) {
        binding.shopsView.layoutManager = LinearLayoutManager(context)

        binding.shopsView.adapter = adapter.value

    }

    private fun setupNightMode(binding: FragmentShopsBinding) {
        binding.mapView.map.isNightModeEnabled = context.isNightMode
    }

    private fun setupLayoutListener(binding: FragmentShopsBinding) {

        // Fires when the list's bounds change (it is shown or resized), not on every layout pass:
        // the scroll to the top that the event asks for lays the list out again.
        binding.shopsView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) emitEvent(MapAction.OnCloseClicked)
        }
    }

    /* ---------- HELPERS ---------- */

    private fun getMarkerIcon(isBlue: Boolean): Int {
        return if (isBlue)
            TutorialIconRes.marker_sg
        else
            TutorialIconRes.marker
    }

    private fun updateModeButtons(
        binding: FragmentShopsBinding,
        mode: ViewPage
    ) {
        when (mode) {
            ViewPage.MAP -> binding.toggleGroup.check(ViewIds.btnOnMap)
            ViewPage.LIST -> binding.toggleGroup.check(ViewIds.btnInList)
        }
    }

    // Moves the camera to cameraPosition with its zoom lowered by delta.
    private fun zoomBy(
        binding: FragmentShopsBinding,
        delta: Float = 0.8f,
        cameraPosition: CameraPosition = binding.mapView.map.cameraPosition,
    ) {
        // Zoom is lowered by delta, so a positive delta zooms out and a negative one zooms in;
        // from zoom 15 the default 0.8 gives 14.2. Target, azimuth and tilt are kept, and the
        // animation's zero duration makes the move immediate.
        binding.mapView.map.move(
            CameraPosition(
                cameraPosition.target,
                cameraPosition.zoom - delta,
                cameraPosition.azimuth,
                cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0f),
            null
        )
    }

    private fun renderShops(
        binding: FragmentShopsBinding,
        shops: List<ShopUiModel>,
        userPoint: Point?,
        isBlue: Boolean
    ) {
        // Every render throws away all placemarks, including the user marker, and rebuilds them,
        // so the cost grows with the number of shops.
        binding.mapView.map.mapObjects.clear()

        addShopMarkers(binding, shops, isBlue)

        userPoint?.let {
            addCenterMarker(binding, it.latitude, it.longitude)
        }
    }

    private fun addShopMarkers(
        binding: FragmentShopsBinding,
        shops: List<ShopUiModel>,
        isBlue: Boolean
    ) {

        val icon = getMarkerIcon(isBlue)

        val mapObjects = binding.mapView.map.mapObjects

        // One image provider is shared by every shop placemark, since all use the same icon.
        val image = ImageProvider.fromResource(
            context,
            icon
        )

        shops.forEach { shop ->

            mapObjects.addPlacemark(
                shop.point,
                image
            ).apply {
                // onMapObjectTap reads this back to find the tapped shop; the user marker gets no
                // userData, so taps on it are ignored.
                userData = shop
            }
        }
    }

    private fun addCenterMarker(
        binding: FragmentShopsBinding,
        mlat: Double,
        mlong: Double
    ) {

        val icon = ImageProvider.fromResource(
            context,
            TutorialIconRes.me_marker_round
        )

        val centerPlacemark = binding.mapView.map.mapObjects.addPlacemark(
            Point(mlat, mlong),
            icon
        )

        // Draws the user marker above the shop placemarks, which keep the default z-index.
        centerPlacemark.zIndex = 1f

        // Centres the icon on the user's coordinate instead of the icon's default anchor.
        centerPlacemark.setIconStyle(
            IconStyle().setAnchor(PointF(0.5f, 0.5f))
        )
    }

    private fun setLoadingVisible(binding: FragmentShopsBinding, visible: Boolean) {
        binding.loadingBinding.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun attachMap(binding: FragmentShopsBinding) {
        // Both the view and the MapKit singleton must be started; detachMap stops both in the same
        // way.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()

        // Registered here and removed in detachMap, so no tap or gesture events arrive while the
        // map is stopped; the camera listener lives in a field so the same instance can be
        // removed.
        binding.mapView.map.mapObjects.addTapListener(this)
        binding.mapView.map.addCameraListener(cameraListener)
    }

    fun detachMap(binding: FragmentShopsBinding) {

        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()

        binding.mapView.map.mapObjects.removeTapListener(this)
        binding.mapView.map.removeCameraListener(cameraListener)
    }

    fun onMyLocationClick() {
        emitEvent(MapAction.OnZoomChanged)
    }

    fun onMapLongTap(point: Point) {
        emitEvent(MapAction.OnRouteClicked(point))
    }

    fun onListScrolled() {
        emitEvent(MapAction.OnCameraStopped)
    }

    fun zoomToPoint(
        binding: FragmentShopsBinding,
        point: Point,
        radius: Double
    ) {

        // Builds a box of the given radius around the point, lets the map compute the camera that
        // fits it, then zoomBy's default 0.8 zooms out a little from that fit.
        val boundingBox = distanceUtils.boxAroundPoint(
            point = point,
            distance = radius
        )

        val camera = binding.mapView.map.cameraPosition(
            boundingBox
        )

        zoomBy(binding, cameraPosition = camera)
    }

    fun moveToPoint(
        binding: FragmentShopsBinding,
        point: Point
    ) {
        // Fixed radius of 0.1 in whatever unit boxAroundPoint uses for distance.
        zoomToPoint(binding, point, 0.1)
    }

    override fun onMapObjectTap(
        mapObject: MapObject,
        point: Point
    ): Boolean {

        // Returning true consumes the tap; false lets MapKit pass it on. The cast holds only while
        // shop placemarks are the only objects given userData.
        mapObject.userData?.let {

            emitEvent(
                MapAction.OnShopClicked(
                    mapObject.userData as ShopUiModel
                )
            )

            return true
        }

        return false
    }


    fun onShopSelected(
        visibleRegion: VisibleRegion?,
        shop: ShopUiModel,
        isOpen: Boolean
    ) {

        emitEvent(
            MapAction.OnInListClicked(
                visibleRegion,
                shop,
                isOpen
            )
        )
    }

    override fun renderModel(binding: FragmentShopsBinding, model: MapListModel) {

        // Each call applies the whole model, so rendering the same model twice gives the same
        // screen.
        setLoadingVisible(binding, model.isLoading)

        updateModeButtons(binding, model.page)

        binding.shopsView.isVisible =
            model.page == ViewPage.LIST
        binding.mapGroup.isVisible =
            model.page == ViewPage.MAP

        // Shown only on the list page with no visible shops; the message is still chosen from
        // hasFilters on every render, so it is ready when it appears.
        binding.emptyListErrorText.isVisible =
            model.visibleShops.isEmpty() &&
                    model.page == ViewPage.LIST

        binding.emptyListErrorText.setText(
            if (model.hasFilters)
                ResourceIds.shop_empty_filtration_message
            else
                ResourceIds.shop_empty_region_message
        )

        adapter.value.items = model.visibleShops

        binding.filtersButton.isSelected =
            model.hasFilters

        renderShops(
            binding,
            model.shopsOnMap,
            model.userLocation,
            model.isBlueMapMarkers
        )

        // Every rendered model with this flag set scrolls again and emits again, so the flag
        // staying true would repeat both on each render.
        if (model.isNeedScrollToTop) {

            binding.shopsView.scrollToPosition(0)

            emitEvent(
                MapAction.OnPullToRefresh
            )
        }
    }

    fun onCameraPositionChanged(
        binding: FragmentShopsBinding,
        cameraPosition: CameraPosition,
    ) {
        // A delta of 0 moves the camera to exactly the given position.
        zoomBy(binding, 0f, cameraPosition)
    }

    fun onZoomRequested(binding: FragmentShopsBinding, isPlus: Boolean) {
        // Because zoomBy subtracts delta, plus passes -1: zoom 12 becomes 13, and minus turns 12
        // into 11.
        zoomBy(binding, if (isPlus) -1f else 1f)
    }

    fun onRouteClick() {
        emitEvent(MapAction.OnRetryClicked)
    }

    companion object
}
