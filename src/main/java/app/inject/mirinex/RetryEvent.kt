/*
 * Defines the closed set of user events that the binder maps to store intents.
 */
package app.inject.mirinex

sealed class RetryEvent {
  object Dismiss: RetryEvent()

  object RetryClick: RetryEvent()
}
