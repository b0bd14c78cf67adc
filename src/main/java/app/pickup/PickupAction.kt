package app.pickup

/**
 * Root of the internal action types for this screen.
 */
internal sealed interface Action
