/*
 * Marker interface for the payment web component, and it declares no members.
 */
package app.payment.web

interface BrireRenComponent
