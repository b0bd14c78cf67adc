/*
 * Marker interface for the tracking order component; it declares no members.
 */
package app.tracking

interface TrackingOrderComponent
