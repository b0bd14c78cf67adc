/*
 * Empty marker type that DialogBuilder.build returns for a built dialog.
 */
package obravan.ui

interface DialogMarker
