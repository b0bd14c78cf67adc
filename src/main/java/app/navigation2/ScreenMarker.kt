/*
 * Declares an empty interface used only as a marker.
 */
package app.navigation2

interface ScreenMarker
