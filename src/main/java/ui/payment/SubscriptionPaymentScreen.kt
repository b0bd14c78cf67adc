/*
 * Marker type for the payment screen that declares no members of its own.
 */
package ui.payment

interface SubscriptionPaymentScreen
