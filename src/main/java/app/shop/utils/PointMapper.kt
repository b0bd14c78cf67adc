/*
 * Extension functions copying latitude and longitude between Yandex MapKit points, domain Point
 * and LocationData; nothing else is carried over.
 */
package app.shop.utils

import com.yandex.mapkit.geometry.Point as YandexPoint
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.Point

fun YandexPoint.toPoint(): Point {
    return Point(latitude, longitude)
}

fun Point.toLocationData(): LocationData {
    return LocationData(latitude, longitude)
}

fun YandexPoint.toLocationDataFromYandex(): LocationData {
    return LocationData(latitude, longitude)
}
