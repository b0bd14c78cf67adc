/*
 * Declares an empty interface that defines no members of its own.
 */
package purchaselist

interface PurchaseListModule
