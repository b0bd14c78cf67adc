/*
 * Marker interface with no members, returned by CouponsComponentBuilder.build.
 */
package app.coupons

interface CouponsComponent
