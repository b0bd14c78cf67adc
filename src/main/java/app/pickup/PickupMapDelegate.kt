/*
 * Drives a pickup screen that shows shops either on a Yandex map or in a list. Clicks, tab changes
 * and placemark taps become MapIntent events through emitEvent, and renderModel draws each Model
 * by switching between the two views. On each map render, renderModel clears the map's object
 * collection and fills it again. startMap and stopMap bracket the map lifecycle, and they add and
 * remove this class as the listener that onMapObjectTap serves.
 */
package app.pickup

import android.graphics.PointF
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MapListBinding
import app.di2.DrawableIds
import ui.pickup.CityAdapter as PickupShopAdapter
import app.di2.ResourceIds
import app.ui.isNightMode
import app.ui.model.PickupShopUiModel
import com.google.android.material.tabs.TabLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import okhttp3.internal.toImmutableList
import ui.binding.BaseMviView

class PickupMapDelegate(binding: () -> MapListBinding) : BaseMviView<MapListBinding, Model, MapIntent>(binding),
    MapObjectTapListener {
    /**
     * Created on first access in initRecycler during init; a row click emits OnListShopClicked
     * with that item.
     */
    private val adapter by lazy { PickupShopAdapter { emitEvent(MapIntent.OnListShopClicked(it)) } }

    /**
     * Wires every listener once at construction, and copies the context's night mode to the map
     * only here.
     */
    init {
        with(binding()) {
            actionBar.title.text = context.getString(ResourceIds.pickup)
            actionBar.backIcon.setOnClickListener(::onMapButtonClick)
            btnConfirm.setOnClickListener(::onConfirmClick)
            initTabs(createTabListener())
            initRecycler()
            mapView.map.isNightModeEnabled = context.isNightMode
            ivNavigation.setOnClickListener(::onListTabClick)
            tvZoomIncrease.setOnClickListener { onZoomInClick(it) }
            tvZoomDecrease.setOnClickListener { onZoomOutClick(it) }
        }
    }

    private fun MapListBinding.onZoomInClick(view: View) {
        mapView.zoomBy(true)
    }

    private fun MapListBinding.onZoomOutClick(view: View) {
        mapView.zoomBy(false)
    }

    private fun MapListBinding.initTabs(createTabListener: TabLayout.OnTabSelectedListener) {
        tabLayoutMapAndList.addOnTabSelectedListener(createTabListener)
    }

    private fun onListTabClick(view: View) {
        emitEvent(MapIntent.Retry)
    }

    private fun onConfirmClick(view: View) {
        emitEvent(MapIntent.ZoomToUser)
    }

    private fun createTabListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to position 1 and emits Back, while other positions emit
            // nothing. renderModel selects tabs in code, so rendering can fire these events when
            // the selected tab changes.
            when (tab?.position ?: 1) {
                0 -> emitEvent(MapIntent.Close)
                1 -> emitEvent(MapIntent.Back)
            }
        }
    }

    private fun MapListBinding.initRecycler() {
        rvShops.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PickupMapDelegate.adapter
        }
    }

    private fun TabLayout.selectTabAt(position: Int) {
        selectTab(getTabAt(position))
    }

    private fun onMapButtonClick(view: View) {
        emitEvent(MapIntent.Refresh)
    }

    fun onPointSelected(mapView: MapView, point: Point) {
        mapView.moveCamera(point, true)
    }

    fun onPointSelectedWithHalfFocus(mapView: MapView, point: Point) {
        // moveCamera ends by restoring the full focus rect, so the reduced rect must be set after
        // it, or it would be overwritten.
        mapView.moveCamera(point, false)
        mapView.setReducedFocusRect()
    }

    fun onMapViewCreated(mapView: MapView) {
        mapView.resetFocusRect()
    }

    /**
     * Map mode clears and redraws every placemark on each call, so shops are not duplicated. List
     * mode only replaces the adapter items and leaves map objects as they were.
     */
    override fun renderModel(binding: MapListBinding, model: Model) {
        binding.loadingLayout.root.isVisible = model.isLoading
        binding.rvShops.isGone = model.shopMapIsVisible
        binding.groupMapItems.isVisible = model.shopMapIsVisible

        if (model.shopMapIsVisible) {
            binding.tabLayoutMapAndList.selectTabAt(0)
            binding.mapView.apply {
                clearMapObjects()
                model.userLocation?.let { addUserLocationMarker(it) }
                addShopPlacemarks(model.shops)

                // Moving to this target resets zoom to 10.
                model.zoomMapToLocation?.let { moveCamera(it, true) }
            }
        } else {
            binding.tabLayoutMapAndList.selectTabAt(1)
            adapter.items = model.shops.toImmutableList()
        }
    }

    fun onModeChanged(isList: Boolean) {
        if (isList) emitEvent(MapIntent.Ready) else emitEvent(MapIntent.Start)
    }

    fun onWorkspaceHidden() {
        emitEvent(MapIntent.ZoomToUser)
    }

    private fun MapView.resetFocusRect() {
        // Spans the whole view from the top-left corner, so camera targets are placed relative to
        // the full map.
        setFocusRect(ScreenRect(ScreenPoint(0f, 0f), ScreenPoint(width().toFloat(), height().toFloat())))
    }

    // Focus area covers the upper part of the map only
    private fun MapView.setReducedFocusRect() {
        // For a view 1200 pixels tall, the rect ends at 800, which is the top two thirds.
        setFocusRect(ScreenRect(ScreenPoint(0f, 0f), ScreenPoint(width().toFloat(), height() / 1.5f)))
    }

    // Without a reset the current zoom is kept, but not below 10
    private fun MapView.moveCamera(point: Point, resetZoom: Boolean) {
        // Example: a current zoom of 14 without reset stays 14, and a zoom of 7 becomes 10; with
        // reset, any zoom becomes 10. Azimuth and tilt are set to 0.
        val zoom = if (!resetZoom) maxOf(map.cameraPosition.zoom, 10f) else 10f
        map.move(CameraPosition(point, zoom, 0f, 0f), Animation(Animation.Type.SMOOTH, 0.5f), null)
        resetFocusRect()
    }

    private fun MapView.zoomBy(zoomIn: Boolean) {
        // shiftZoom subtracts the step, so zooming in from 12 gives 13 and zooming out gives 11.
        shiftZoom(if (zoomIn) -1f else 1f)
    }

    private fun MapView.shiftZoom(step: Float) {
        val cameraPosition = map.cameraPosition
        // Keeps the target, azimuth and tilt and changes only the zoom; no bounds are applied
        // here.
        val position = CameraPosition(
            cameraPosition.target, cameraPosition.zoom - step,
            cameraPosition.azimuth, cameraPosition.tilt
        )
        map.move(position, Animation(Animation.Type.SMOOTH, 0.5f), null)
    }

    private fun MapView.addUserLocationMarker(point: Point) {
        val placemark = map.mapObjects.addPlacemark(point, ImageProvider.fromResource(context, DrawableIds.me_marker_round))
        // Draws above the shop placemarks, which set no z-index; the anchor centres the icon on
        // the point.
        placemark.zIndex = 1f
        placemark.setIconStyle(IconStyle().setAnchor(PointF(0.5f, 0.5f)))
    }

    private fun MapView.addShopPlacemarks(shops: List<PickupShopUiModel>) {
        for (shop in shops) {
            val placemark = map.mapObjects.addPlacemark(shop.point, ImageProvider.fromResource(context, DrawableIds.marker))
            // Stored so onMapObjectTap can map a tap back to its shop.
            placemark.userData = shop
            if (shop.isSelected) {
                placemark.setIconStyle(IconStyle().setScale(1.5f))
            }
        }
    }

    fun showConfirmButton(binding: MapListBinding) {
        binding.btnConfirm.isVisible = true
    }

    private fun MapView.clearMapObjects() {
        map.mapObjects.clear()
    }

    fun startMap(binding: MapListBinding) {
        // stopMap undoes each of these steps, including removing this as the tap listener.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        binding.mapView.map.mapObjects.addTapListener(this)
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // The user marker has no userData, so its taps return false and pass on. Any other
        // userData is cast to PickupShopUiModel, and the tap is consumed.
        if (mapObject.userData == null) return false
        val model = mapObject.userData as PickupShopUiModel
        emitEvent(MapIntent.OnMapShopClicked(model))
        return true
    }

    fun stopMap(binding: MapListBinding) {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        binding.mapView.map.mapObjects.removeTapListener(this)
    }

    private companion object
}
