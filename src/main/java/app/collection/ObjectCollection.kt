/*
 * Declares an abstract read-only collection of Any, tagged with Kotlin's mapped-collection marker
 * interface.
 */
package app.collection

import kotlin.jvm.internal.markers.KMappedMarker

abstract class ObjectCollection : Collection<Any>, KMappedMarker
