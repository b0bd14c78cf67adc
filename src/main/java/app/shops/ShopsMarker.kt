/*
 * Declares the ShopsMarker interface, which has no members of its own.
 */
package app.shops

interface ShopsMarker {
}
