/*
 * Declares the single, data-free model produced for every store state.
 */
package app.inject.mirinex

object RetryModel
