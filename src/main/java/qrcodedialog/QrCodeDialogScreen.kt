/*
 * Marker interface for the screen that QrCodeDialogBuilder.build returns; it declares no members.
 */
package qrcodedialog

interface QrCodeDialogScreen
