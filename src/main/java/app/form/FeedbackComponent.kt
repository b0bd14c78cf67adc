/*
 * Marker type for the feedback component; it declares no members.
 */
package app.form

interface FeedbackComponent
