/*
 * Marker type for the details component; it declares no members of its own.
 */
package app.purchases.detail

interface PurchasesListDetailsComponent
