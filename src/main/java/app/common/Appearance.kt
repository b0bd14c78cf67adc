package app.common

/**
 * Look of the debug menu, passed to its initialisation; the defaults are used.
 */
class Appearance
