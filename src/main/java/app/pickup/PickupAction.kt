/*
 * Empty marker interface that declares no members for its implementers.
 */
package app.pickup

interface PickupAction
