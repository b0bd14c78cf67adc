package app.common

/**
 * Behaviour of the debug menu, passed to its initialisation; the defaults are used.
 */
class Behavior
