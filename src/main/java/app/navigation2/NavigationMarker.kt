/*
 * Declares an empty marker interface with no members.
 */
package app.navigation2

interface NavigationMarker
