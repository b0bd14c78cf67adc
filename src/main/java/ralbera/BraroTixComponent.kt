/*
 * Empty marker type that the screen's component builder returns.
 */
package ralbera

interface BraroTixComponent
