/*
 * Marker interface with no members, returned by PaymentScreenBuilder.build.
 */
package app.payment3

interface PaymentComponent
