/*
 * Marker type with no members, returned by Builder.build.
 */
package app.registration.ui

interface Screen
