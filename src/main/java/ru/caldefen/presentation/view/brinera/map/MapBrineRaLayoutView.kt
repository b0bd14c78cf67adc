/*
 * Shows a fixed, non-interactive map of shops with a list of the same shops below it. setData puts
 * one marker per shop on the map, with the shop model stored as the marker's userData. It then
 * fits the camera to the model's bounding box and fills the list. The map, MapKit and the marker
 * tap listener are started on attach and stopped on detach. While attached, marker taps are turned
 * back into shop models and passed to the callback stored by setListeners.
 */
package ru.caldefen.presentation.view.brinera.map

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewSpecialBannerMapBinding
import app.delegates.ItemInfoAdapter
import app.ui.isNightMode
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.runtime.image.ImageProvider
import map.shop.MapBrineRaUiModel
import map.shop.ShopItemUiModel
import resources.R
import ru.caldefen.presentation.view.layoutInflater

class MapBrineRaLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MapObjectTapListener {

    private val binding = ViewSpecialBannerMapBinding.inflate(layoutInflater(), this)

    /**
     * Created lazily on its first use, which is in init when it is attached to the list.
     */
    private val shopsAdapter by lazy { ItemInfoAdapter() }

    private var showOnMapClickListener: (() -> Unit)? = null
    private var pinClickListener: ((ShopItemUiModel) -> Unit)? = null

    init {
        // All four gesture kinds are turned off, so the user cannot move or zoom the map and it
        // works only as a preview.
        with(binding.map.map) {
            isZoomGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }

        with(binding.shopsList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // Throws at construction if the divider drawable cannot be loaded.
                val iconDrawable = requireNotNull(
                    ContextCompat.getDrawable(context, R.drawable.shape_item_divider)
                )
                setDrawable(iconDrawable)
            })
            adapter = shopsAdapter
        }

        // Uses a safe call, so clicks made before setListeners is called do nothing.
        binding.openMapText.setOnClickListener { showOnMapClickListener?.invoke() }
    }

    /**
     * Each marker's userData holds its shop model; onMapObjectTap relies on this to rebuild the
     * shop from a tap.
     */
    private fun setShops(list: List<ShopItemUiModel>) {
        with(binding.map.map) {
            // очистка текущих маркеров
            mapObjects.clear()

            // изображение точки
            val iconProvider = ImageProvider.fromResource(context, R.drawable.marker)

            // добавление на карту маркеров
            list.forEach { mapObjects.addPlacemark(it.point, iconProvider).userData = it }
        }
    }

    /**
     * Night mode is read again from the context on each attach, so it follows the current theme.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.map.onStart()
        MapKitFactory.getInstance().onStart()
        binding.map.map.mapObjects.addTapListener(this)
        binding.map.map.isNightModeEnabled = context.isNightMode
    }

    /**
     * Mirrors onAttachedToWindow, so the map and MapKit are stopped and taps are no longer
     * delivered while the view is detached.
     */
    override fun onDetachedFromWindow() {
        binding.map.onStop()
        MapKitFactory.getInstance().onStop()
        binding.map.map.mapObjects.removeTapListener(this)
        super.onDetachedFromWindow()
    }


    /**
     * Objects without userData return false and leave the tap unhandled. Any other object is cast
     * to ShopItemUiModel, which setShops ensures, and returning true consumes the tap.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        return if (mapObject.userData == null)
            false
        else {
            pinClickListener?.invoke(mapObject.userData as ShopItemUiModel)
            true
        }
    }

    fun setData(data: MapBrineRaUiModel) {
        setShops(data.shops)

        // The camera move is posted so it runs after the current layout work. A null box leaves
        // the camera where it is.
        binding.root.post { data.boundedBox?.let { moveCameraToBox(it) } }

        shopsAdapter.setItems(data.shops)
    }

    /**
     * Calling this again replaces both stored callbacks.
     */
    fun setListeners(
        showOnMapClickListener: () -> Unit,
        pinClickListener: (ShopItemUiModel) -> Unit
    ) {
        this.showOnMapClickListener = showOnMapClickListener
        this.pinClickListener = pinClickListener
    }

    /**
     * Takes the zoom that fits the box and pulls it out a little: for example, 14.5 becomes 14.42.
     * If the fitted zoom exactly equals maxZoom, a fixed 16 is used instead.
     */
    private fun moveCameraToBox(boundingBox: BoundingBox) = with(binding.map.map) {
        val position = cameraPosition(boundingBox)
        val newZoom = if (position.zoom == maxZoom) {
            16f
        } else {
            position.zoom - 0.08f
        }

        // Only the zoom differs from the fitted position; target, azimuth and tilt are kept.
        val newPosition = CameraPosition(
            position.target,
            newZoom,
            position.azimuth,
            position.tilt
        )

        move(newPosition)
    }

    companion object

}
