/*
 * Marker interface with no members, returned by ReviewProductBuilder.build.
 */
package app.review.ui

interface ReviewProductScreen
