/*
 * Marker type for the dialog that ShopDetailsDialogBuilder returns; it declares no members.
 */
package shopdetails.dialog2

interface ShopDetailsDialog
