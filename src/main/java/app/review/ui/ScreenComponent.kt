/*
 * Marker type with no members, returned by ReviewDialogBuilder.build.
 */
package app.review.ui

interface ScreenComponent
