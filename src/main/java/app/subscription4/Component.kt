/*
 * Marker type with no members, returned by the dialog component builder.
 */
package app.subscription4

interface Component
