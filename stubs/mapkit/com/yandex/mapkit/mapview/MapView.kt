// Stands in for the map SDK's map view (the map SDK is not served): a plain view that draws no map.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.map.Map

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The map shown in this view: it keeps its camera and objects. */
    val map: Map = Map()

    /** The part of the view the camera centres on; null means the whole view. */
    var focusRect: ScreenRect? = null
        private set

    fun setFocusRect(rect: ScreenRect) {
        focusRect = rect
    }

    fun width(): Int = width

    fun height(): Int = height

    fun onStart() = Unit

    fun onStop() = Unit
}
