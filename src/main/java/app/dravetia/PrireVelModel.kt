/*
 * Stateless model; the binder returns this same instance for every state.
 */
package app.dravetia

object PrireVelModel
