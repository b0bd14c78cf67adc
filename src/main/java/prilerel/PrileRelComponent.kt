/*
 * Interface with no members, used as the prilerel component type.
 */
package prilerel

interface PrileRelComponent
