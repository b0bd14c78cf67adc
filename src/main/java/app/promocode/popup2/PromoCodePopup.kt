/*
 * Marker type returned by the builder; it declares no members.
 */
package app.promocode.popup2

interface PromoCodePopup
