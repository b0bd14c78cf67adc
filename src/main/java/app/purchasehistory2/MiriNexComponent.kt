/*
 * Marker interface with no members for the MiriNex screen's component.
 */
package app.purchasehistory2

interface MiriNexComponent
