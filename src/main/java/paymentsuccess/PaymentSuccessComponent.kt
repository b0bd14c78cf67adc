/*
 * Marker type for the payment-success component, declaring no members of its own.
 */
package paymentsuccess

interface PaymentSuccessComponent
